/*
 * Binds PartnersFragment's RecyclerView and ProgressBar from the leader list's view ids, on top of
 * the base bindings, and nulls those fields again on unbind.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class PartnersFragment_ViewBinding<T extends PartnersFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public PartnersFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leadersheep_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.leadership_pb, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind(), which may clear this.target, so the fields below can still be
    // reset through the local reference.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mProgressBar = null;
  }
}
