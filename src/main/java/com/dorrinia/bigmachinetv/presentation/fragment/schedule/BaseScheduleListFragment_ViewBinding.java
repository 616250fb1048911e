/*
 * Binds the RecyclerView with id list_schedule_rv to mScheduleRecycler after the base list
 * binding, and clears it in unbind after the base releases its views. The subclass bindings extend
 * this one.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class BaseScheduleListFragment_ViewBinding<T extends BaseScheduleListFragment> extends BaseListFragment_ViewBinding<T> {
  @UiThread
  public BaseScheduleListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout lacks list_schedule_rv, so every layout a schedule list uses must
    // contain it.
    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.list_schedule_rv, "field 'mScheduleRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mScheduleRecycler = null;
  }
}
