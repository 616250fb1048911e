/*
 * Binds the phone number and code fields, and binds the country label both as a field and as a
 * debounced click target for onCountryClicked. The confirm button is wired to onConfirmClicked.
 * Both clicked views are stored so unbind can remove their listeners after clearing the fields.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class EditNumberFragment_ViewBinding<T extends EditNumberFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131689679;

  private View view2131689682;

  @UiThread
  public EditNumberFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so an
    // error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.reg_tv_country, "field 'mTxCountry' and method 'onCountryClicked'");
    // castView checks that the found view is a TextView and fails with the field name if it is
    // not.
    target.mTxCountry = Utils.castView(view, R.id.reg_tv_country, "field 'mTxCountry'", TextView.class);
    view2131689679 = view;
    // Debouncing ignores rapid repeat taps, so one tap requests the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_question_btn_confirm, "method 'onConfirmClicked'");
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mEtPhoneNumber = null;
    target.mEtPhoneCode = null;
    target.mTxCountry = null;

    // Detaching the listeners stops taps after unbind from reaching a fragment whose view fields
    // are now null.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
  }
}
