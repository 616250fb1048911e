/*
 * Attaches the list fragment's progress bar and empty-data text to the target after the base
 * binding runs, and clears both on unbind.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Optional lookups leave the field null when the layout has no view with that id, so code
    // using these two fields has to allow for null.
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.fragment_list_pb, "field 'mProgressBar'", ProgressBar.class);
    target.mTvEmptyData = Utils.findOptionalViewAsType(source, R.id.fragment_list_empty_txt, "field 'mTvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fields can still be cleared even if the base
    // clears its own reference.
    T target = this.target;

    super.unbind();

    target.mProgressBar = null;
    target.mTvEmptyData = null;
  }
}
