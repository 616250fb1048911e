/*
 * Finds the four views the about screen needs in the inflated layout and assigns them to the
 * fragment's fields after the base binding. Unbind nulls them so the fragment keeps no stale
 * views.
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

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public AboutUsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // field name appears in that error.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv_text, "field 'mInfoText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.info_progress, "field 'mProgressBar'", ProgressBar.class);
    // Bound as a plain View, so no type check is made.
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so these fields can still be nulled afterwards.
    T target = this.target;

    super.unbind();

    target.mInfoText = null;
    target.mProgressBar = null;
    target.mTransmitView = null;
    target.mScrollView = null;
  }
}
