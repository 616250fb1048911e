/*
 * Finds the contact screen's text view, spinner and scroll view in the layout, assigns them after
 * the base binding and clears them on unbind.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ContactUsFragment_ViewBinding<T extends ContactUsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ContactUsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv_text, "field 'mInfoText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.info_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields can still be nulled after it.
    T target = this.target;

    super.unbind();

    target.mInfoText = null;
    target.mProgressBar = null;
    target.mScrollView = null;
  }
}
