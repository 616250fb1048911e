/*
 * ButterKnife binding for ScheduleViewHolder. The constructor looks up all five views by id and
 * stores them in the holder. Every lookup is required, so a layout missing any of these ids throws
 * while the holder is bound. unbind nulls the five fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.views.ScheduleVideoView;

@SuppressWarnings("ALL")
public class ScheduleViewHolder_ViewBinding<T extends ScheduleViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind relies on it.
   */
  protected T target;

  @UiThread
  public ScheduleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.schedule_item_iv_icon, "field 'mIcon'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.schedule_item_channel_name, "field 'mNameText'", TextView.class);
    target.mTypeImage = Utils.findRequiredViewAsType(source, R.id.schedule_iv_channel_type, "field 'mTypeImage'", ImageView.class);
    target.mVideoNow = Utils.findRequiredViewAsType(source, R.id.schedule_vv_now, "field 'mVideoNow'", ScheduleVideoView.class);
    target.mVideoNext = Utils.findRequiredViewAsType(source, R.id.schedule_vv_next, "field 'mVideoNext'", ScheduleVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mNameText = null;
    target.mTypeImage = null;
    target.mVideoNow = null;
    target.mVideoNext = null;

    this.target = null;
  }
}
