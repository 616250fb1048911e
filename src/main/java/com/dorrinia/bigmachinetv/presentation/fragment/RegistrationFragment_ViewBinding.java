/*
 * Binds RegistrationFragment's annotated fields to views found under the given root view and wires
 * its click handlers, then undoes both in unbind. The constructor is marked to run on the UI
 * thread. Every lookup is required, so a missing view or one of the wrong class fails the binding
 * with an exception whose message names the field or method. Each clicked view is kept in its own
 * field so unbind can later remove that view's listener and drop the reference.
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

/**
 * T lets the same binding serve RegistrationFragment and any subclass of it.
 */
public class RegistrationFragment_ViewBinding<T extends RegistrationFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These seven fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131689733;

  private View view2131689678;

  private View view2131689912;

  private View view2131689910;

  private View view2131689918;

  private View view2131689691;

  private View view2131689914;

  @UiThread
  public RegistrationFragment_ViewBinding(final T target, View source) {
    // The base binding runs before this class binds any views or listeners.
    super(target, source);

    View view;
    // Each type given must match both the field's declared type and the view in the layout. For
    // example, mEtQuestion, mEtState and mEtCity are bound as TextView, as the fragment declares
    // them.
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.reg_et_password, "field 'mEtPassword'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.reg_pb, "field 'mProgressBar'", ProgressBar.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reg_et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.reg_tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.reg_tv_date, "field 'mTvDate'", TextView.class);
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.reg_et_question, "field 'mEtQuestion'", TextView.class);
    target.mEtState = Utils.findRequiredViewAsType(source, R.id.reg_et_state, "field 'mEtState'", TextView.class);
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.reg_tv_city, "field 'mEtCity'", TextView.class);
    target.mEtFirstName = Utils.findRequiredViewAsType(source, R.id.reg_et_first_name, "field 'mEtFirstName'", EditText.class);
    target.mEtLastName = Utils.findRequiredViewAsType(source, R.id.reg_et_last_name, "field 'mEtLastName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.reg_et_email, "field 'mEtEmail'", EditText.class);
    target.mEtZip = Utils.findRequiredViewAsType(source, R.id.reg_et_zip, "field 'mEtZip'", EditText.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.reg_et_answer, "field 'mEtAnswer'", EditText.class);
    // The description string names the handler method and appears in the error if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.reg_iv_see_pass, "method 'onShowPassClicked'");
    view2131689733 = view;
    // ButterKnife's debouncing listener drops a tap that comes before it re-enables clicks after
    // the previous one. Each handler calls straight into the fragment method of the same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_cv_country, "method 'onCountriesClicked'");
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountriesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_cv_state, "method 'onStateClicked'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_cv_date, "method 'onDateClicked'");
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    // The same debouncing keeps one quick double tap on confirm from calling onConfirmClicked
    // twice.
    view = Utils.findRequiredView(source, R.id.registration_btn_confirm, "method 'onConfirmClicked'");
    view2131689918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_cv_secret, "method 'onSecretQuestionClicked'");
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecretQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_cv_city, "method 'onCityClicked'");
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
  }

  /**
   * Meant to run once: afterwards the view fields are null, and a second call would fail on the
   * first setOnClickListener below.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    // Clearing the fragment's view fields stops it from holding views after they are released.
    target.mEtPassword = null;
    target.mProgressBar = null;
    target.mEtPhoneCode = null;
    target.mEtPhoneNumber = null;
    target.mTvCountry = null;
    target.mTvDate = null;
    target.mEtQuestion = null;
    target.mEtState = null;
    target.mEtCity = null;
    target.mEtFirstName = null;
    target.mEtLastName = null;
    target.mEtEmail = null;
    target.mEtZip = null;
    target.mEtAnswer = null;
    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that points back to the fragment.
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131689918.setOnClickListener(null);
    view2131689918 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
  }
}
