/*
 * Binds ReportConcernFragment to its layout in the ButterKnife pattern. The constructor looks up
 * each view by id, stores it in the fragment's package-visible field, and hooks the five buttons
 * to the fragment's click handlers through debouncing listeners. unbind reverses this by nulling
 * every field and detaching each listener. The constructor must run before the fragment touches
 * any bound field.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ReportConcernFragment_ViewBinding<T extends ReportConcernFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These views are kept only so unbind can remove their click listeners later.
   */
  private View btnCountryView;
  private View btnTypeView;
  private View btnPriorityView;
  private View btnSendView;
  private View infoTvBackView;

  @UiThread
  public ReportConcernFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // A plain findViewById returns null when the view is absent instead of failing, which matches
    // the field's @Nullable.
    target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
    // The optional lookup yields null when the id is missing; the quoted text names the field in
    // error messages.
    target.mContent = Utils.findOptionalViewAsType(source, R.id.under_player_content, "field 'mContent'", RelativeLayout.class);
    // Required lookups throw when the id is missing or the view has another type, so the layout
    // must provide every view from here on.
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", EditText.class);
    target.txtCorrectMobilePhone = Utils.findRequiredViewAsType(source, R.id.txtCorrectMobilePhone, "field 'txtCorrectMobilePhone'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", EditText.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txtPriority, "field 'txtPriority'", EditText.class);
    target.ilZipCode = Utils.findRequiredViewAsType(source, R.id.ilZipCode, "field 'ilZipCode'", TextInputLayout.class);
    target.edtZipCode = Utils.findRequiredViewAsType(source, R.id.edtZipCode, "field 'edtZipCode'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.ilMobilePhone = Utils.findRequiredViewAsType(source, R.id.ilMobilePhone, "field 'ilMobilePhone'", TextInputLayout.class);
    target.edtMobilePhone = Utils.findRequiredViewAsType(source, R.id.edtMobilePhone, "field 'edtMobilePhone'", EditText.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnCountry, "method 'onShowCountries'");
    btnCountryView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a rapid
    // double tap runs the handler once; this matters most for Send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCountries();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnType, "method 'onShowTypes'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTypes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPriority, "method 'onShowPriority'");
    btnPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPriority();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'sendReports'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReports();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv_back, "method 'onBack'");
    infoTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps a reference to the fragment for the clearing below, whatever
    // super.unbind does with this.target.
    T target = this.target;

    super.unbind();

    // Nulling the fields releases the views so the fragment holds no views after unbinding.
    target.mPlayerContainer = null;
    target.mContent = null;
    target.txtCountry = null;
    target.txtCorrectMobilePhone = null;
    target.txtType = null;
    target.txtPriority = null;
    target.ilZipCode = null;
    target.edtZipCode = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.ilEmail = null;
    target.edtEmail = null;
    target.ilMobilePhone = null;
    target.edtMobilePhone = null;
    target.edtSubject = null;
    target.edtDetails = null;
    target.mScrollView = null;

    // Each listener is removed before its field is nulled; the listener captures the fragment, so
    // leaving it would keep the fragment reachable from the view.
    btnCountryView.setOnClickListener(null);
    btnCountryView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnPriorityView.setOnClickListener(null);
    btnPriorityView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    infoTvBackView.setOnClickListener(null);
    infoTvBackView = null;
  }
}
