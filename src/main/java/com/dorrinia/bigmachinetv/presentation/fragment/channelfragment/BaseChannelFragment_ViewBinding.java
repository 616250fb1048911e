/*
 * Connects a BaseChannelFragment to its inflated layout with ButterKnife. The constructor looks up
 * the grid RecyclerView and the transmit view and assigns them to the fragment, failing if either
 * id is missing. unbind lets the parent binding finish, then nulls both fields.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channelfragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class BaseChannelFragment_ViewBinding<T extends BaseChannelFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public BaseChannelFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chanel_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mTransmitView = null;
  }
}
