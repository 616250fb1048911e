/*
 * Binds the code field and spinner, and attaches debounced click listeners that call the
 * fragment's handlers to the next-step button and the resend text. The clicked views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ConfirmationCodeFragment_ViewBinding<T extends ConfirmationCodeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can remove the next-step listener.
   */
  private View view2131689728;

  /**
   * Kept so unbind can remove the resend listener.
   */
  private View view2131689727;

  @UiThread
  public ConfirmationCodeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mCodeField = Utils.findRequiredViewAsType(source, R.id.confirm_et_code_field, "field 'mCodeField'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.confirm_pb, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_bv_next_step, "method 'onNextStepClicked'");
    view2131689728 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onNextStepClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv_resend, "method 'onResendClicked'");
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mCodeField = null;
    target.mProgressBar = null;

    // Clearing the listeners stops taps after unbind from calling into the fragment.
    view2131689728.setOnClickListener(null);
    view2131689728 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
  }
}
