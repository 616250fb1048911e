/*
 * Adds the choose-date button to the schedule-list binding, binding mChooseDateButton and sending
 * its debounced clicks to onChooseDateClicked. unbind lets the parent bindings release the
 * recycler and base views first, then clears the button field and detaches the listener.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.schedule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ScheduleCalendarFragment_ViewBinding<T extends ScheduleCalendarFragment> extends BaseScheduleListFragment_ViewBinding<T> {
  private View mChooseDateView;

  @UiThread
  public ScheduleCalendarFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.schedule_calendar_choose_date, "field 'mChooseDateButton' and method 'onChooseDateClicked'");
    target.mChooseDateButton = Utils.castView(view, R.id.schedule_calendar_choose_date, "field 'mChooseDateButton'", Button.class);
    // Kept so unbind can remove the click listener, which holds a reference to the fragment.
    mChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mChooseDateButton = null;

    // Detaching the listener releases the fragment it captured.
    mChooseDateView.setOnClickListener(null);
    mChooseDateView = null;
  }
}
