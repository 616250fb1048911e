/*
 * Binds LoginFragment's six view fields from the inflated layout and wires five clickable views to
 * the fragment's click handlers through ButterKnife debouncing listeners, which suppress rapid
 * repeat clicks. Each clickable view is kept in a field so unbind can detach its listener. Unbind
 * then nulls the fragment's view fields and these references.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding<T extends LoginFragment> extends BaseFragment_ViewBinding<T> {
  private View countryView;
  private View facebookView;
  private View forgotPassView;
  private View loginView;
  private View showPassView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // This variable is reused for each clickable view below; the matching per-view field keeps
    // each reference after it is overwritten.
    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtPassword'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_pb, "field 'mProgressBar'", ProgressBar.class);
    // The country button is both a bound field and a click target, so it is looked up once and
    // then cast to TextView. If the id is missing, the lookup throws and its message uses this
    // description naming both uses.
    view = Utils.findRequiredView(source, R.id.login_btn_country, "field 'mTxCountry' and method 'onCountryClicked'");
    target.mTxCountry = Utils.castView(view, R.id.login_btn_country, "field 'mTxCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClicked();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.login_cb_remember, "field 'mCheckBox'", CheckBox.class);
    // The Facebook, forgot-password, login and show-password views are click targets only; no
    // fragment field refers to them.
    view = Utils.findRequiredView(source, R.id.reg_ll_facebook, "method 'onFacebookClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_tv_forgot_pass, "method 'onForgotPassClicked'");
    forgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_iv_see_pass, "method 'onShowPassClicked'");
    showPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind(), which may clear this.target, so the fragment's fields can
    // still be nulled afterwards.
    T target = this.target;
    super.unbind();

    target.mEtPhoneNumber = null;
    target.mEtPhoneCode = null;
    target.mEtPassword = null;
    target.mProgressBar = null;
    target.mTxCountry = null;
    target.mCheckBox = null;

    // Removing each listener drops its reference to the fragment, so these views can no longer
    // call into it after unbinding.
    countryView.setOnClickListener(null);
    countryView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    showPassView.setOnClickListener(null);
    showPassView = null;
  }
}
