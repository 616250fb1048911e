/*
 * Finds PrivacyPolicyFragment's text view, progress bar and scroll view by id when the layout is
 * bound, and sets them back to null in unbind, in addition to what the base fragment binding
 * handles.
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

public class PrivacyPolicyFragment_ViewBinding<T extends PrivacyPolicyFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public PrivacyPolicyFragment_ViewBinding(T target, View source) {
    super(target, source);

    // A missing view or one of the wrong type makes the lookup throw with the field name, so
    // binding fails at once instead of later.
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv_text, "field 'mInfoText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.info_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mInfoText = null;
    target.mProgressBar = null;
    target.mScrollView = null;
  }
}
