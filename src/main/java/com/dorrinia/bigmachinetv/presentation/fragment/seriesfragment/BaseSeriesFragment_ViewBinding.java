/*
 * Binds the series RecyclerView and the transmit view into BaseSeriesFragment after the parent
 * binding, and clears both fields in unbind. A missing view makes a required lookup throw.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.seriesfragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class BaseSeriesFragment_ViewBinding<T extends BaseSeriesFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public BaseSeriesFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mChannelsRecycler = Utils.findRequiredViewAsType(source, R.id.series_rv, "field 'mChannelsRecycler'", RecyclerView.class);
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
  }

  /**
   * The target is read before the parent unbinds, then its view fields are nulled so the fragment
   * holds no views.
   */
  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    target.mChannelsRecycler = null;
    target.mTransmitView = null;
  }
}
