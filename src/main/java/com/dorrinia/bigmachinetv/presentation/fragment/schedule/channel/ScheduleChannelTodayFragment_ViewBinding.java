/*
 * Binds the date TextView (schedule_list_tv_date_screen) on top of the bindings done by
 * BaseScheduleChannelListFragment_ViewBinding. unbind clears the field after the superclass has
 * unbound.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule.channel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ScheduleChannelTodayFragment_ViewBinding<T extends ScheduleChannelTodayFragment> extends BaseScheduleChannelListFragment_ViewBinding<T> {
  @UiThread
  public ScheduleChannelTodayFragment_ViewBinding(T target, View source) {
    // The superclass constructor binds the RecyclerView before this one binds the date view.
    super(target, source);

    target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.schedule_list_tv_date_screen, "field 'mTodayDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTodayDate = null;
  }
}
