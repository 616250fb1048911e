/*
 * Binds PlatformsFragment's recycler view by id on top of the base list binding, and clears that
 * field in unbind after the base unbind has run.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class PlatformsFragment_ViewBinding<T extends PlatformsFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public PlatformsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.platforms_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
  }
}
