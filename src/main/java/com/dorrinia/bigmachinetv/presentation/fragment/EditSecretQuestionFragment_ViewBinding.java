/*
 * Binds an EditSecretQuestionFragment to its layout. The constructor assigns the fragment's eight
 * view fields and attaches debounced click listeners to the question card and the confirm button,
 * routing taps to onSecretQuestionClicked and onSaveQuestionClicked. unbind nulls all eight fields
 * and detaches both listeners, releasing the views when the fragment's view is destroyed.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class EditSecretQuestionFragment_ViewBinding<T extends EditSecretQuestionFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131689691;
  private View view2131689682;

  @UiThread
  public EditSecretQuestionFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.change_q_tv_question, "field 'mEtQuestion'", TextView.class);
    target.mCbMyQuestion = Utils.findRequiredViewAsType(source, R.id.change_q_cb_my_own_q, "field 'mCbMyQuestion'", CheckBox.class);
    target.mLlOwnQuestionBlock = Utils.findRequiredViewAsType(source, R.id.change_q_ll_own, "field 'mLlOwnQuestionBlock'", LinearLayout.class);
    target.mLlQuestionBlock = Utils.findRequiredViewAsType(source, R.id.edit_q_ll, "field 'mLlQuestionBlock'", LinearLayout.class);
    // The question card is both a bound field and a click source, so one lookup serves both. Its
    // quoted description names the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.reg_cv_secret, "field 'mCvQuestion' and method 'onSecretQuestionClicked'");
    target.mCvQuestion = view;
    view2131689691 = view;
    // Debouncing drops a rapid second tap, so one double tap does not request the question list
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecretQuestionClicked();
      }
    });
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.reg_et_answer, "field 'mEtAnswer'", EditText.class);
    target.mEtMyQuestion = Utils.findRequiredViewAsType(source, R.id.edit_q_et_my_question, "field 'mEtMyQuestion'", EditText.class);
    target.mEtMyAnswer = Utils.findRequiredViewAsType(source, R.id.edit_q_et_my_answer, "field 'mEtMyAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_question_btn_confirm, "method 'onSaveQuestionClicked'");
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveQuestionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through the local
    // reference.
    T target = this.target;
    super.unbind();

    target.mEtQuestion = null;
    target.mCbMyQuestion = null;
    target.mLlOwnQuestionBlock = null;
    target.mLlQuestionBlock = null;
    target.mCvQuestion = null;
    target.mEtAnswer = null;
    target.mEtMyQuestion = null;
    target.mEtMyAnswer = null;

    // Removing the listeners drops the anonymous classes holding target, so the card and button
    // stop referencing the fragment; the stored views are then nulled.
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
  }
}
