/*
 * Adds the today-date text view to the schedule-list binding. It is bound after the recycler and
 * cleared in unbind after the parent bindings release their views.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ScheduleTodayFragment_ViewBinding<T extends ScheduleTodayFragment> extends BaseScheduleListFragment_ViewBinding<T> {
  @UiThread
  public ScheduleTodayFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if schedule_list_tv_date_screen is missing from the today layout.
    target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.schedule_list_tv_date_screen, "field 'mTodayDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mTodayDate = null;
  }
}
