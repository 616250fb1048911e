/*
 * Connects a ForgotPasswordFragment to its layout. The constructor fills the progress bar, phone
 * code, phone number, country and password fields. It then attaches debounced listeners to the
 * country card, the confirm button and the show-password icon. unbind nulls those five fields and
 * removes the three listeners, so the views stop holding the fragment.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ForgotPasswordFragment_ViewBinding<T extends ForgotPasswordFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131689730;
  private View view2131689734;
  private View view2131689733;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or belongs to another view
    // type, so layout mismatches fail when the view is bound.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.forgot_pb, "field 'mProgressBar'", ProgressBar.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtCountry = Utils.findRequiredViewAsType(source, R.id.forgot_tv_country, "field 'mEtCountry'", TextView.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.reg_et_password, "field 'mEtPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_cv_countries, "method 'onCountriesClicked'");
    view2131689730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountriesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_btn_confirm, "method 'onConfirmClicked'");
    view2131689734 = view;
    // Debouncing stops a rapid double tap from calling onConfirmClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_iv_see_pass, "method 'onShowPassClicked'");
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the clears below still reach the fragment.
    T target = this.target;
    super.unbind();

    target.mProgressBar = null;
    target.mEtPhoneCode = null;
    target.mEtPhoneNumber = null;
    target.mEtCountry = null;
    target.mEtPass = null;

    // Listeners are detached before the stored views are nulled, since each anonymous listener
    // captures target.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
  }
}
