/*
 * Wires the fragment's RecyclerView field to the view with id list_schedule_rv inside the inflated
 * layout. It fails at bind time if that view is missing or is not a RecyclerView. The superclass
 * binding is set up first, and unbind clears this field again.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class BaseScheduleChannelListFragment_ViewBinding<T extends BaseScheduleChannelListFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public BaseScheduleChannelListFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.list_schedule_rv, "field 'mScheduleRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The superclass unbinds before this class's field is set back to null.
    super.unbind();

    target.mScheduleRecycler = null;
  }
}
