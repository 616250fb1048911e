/*
 * Binds ScheduleVideoView's cover image, time, name, year, artist text and dot view to views found
 * by id inside a source view. No click listeners are attached, so unbind only nulls the six fields
 * and the target. A second unbind call throws.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ScheduleVideoView_ViewBinding<T extends ScheduleVideoView> implements Unbinder {
  protected T target;

  @UiThread
  public ScheduleVideoView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails while
    // the binding is built.
    target.mVideoIcon = Utils.findRequiredViewAsType(source, R.id.schedule_video_iv_icon, "field 'mVideoIcon'", ImageView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.schedule_video_time, "field 'mTimeText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.schedule_video_tv_name, "field 'mNameText'", TextView.class);
    target.mYearText = Utils.findRequiredViewAsType(source, R.id.schedule_video_tv_year, "field 'mYearText'", TextView.class);
    target.mTypeContent = Utils.findRequiredViewAsType(source, R.id.schedule_video_tv_type, "field 'mTypeContent'", TextView.class);
    target.mDotView = Utils.findRequiredViewAsType(source, R.id.schedule_video_tv_dot, "field 'mDotView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoIcon = null;
    target.mTimeText = null;
    target.mNameText = null;
    target.mYearText = null;
    target.mTypeContent = null;
    target.mDotView = null;

    this.target = null;
  }
}
