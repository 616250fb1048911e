/*
 * Looks up each view of a channel schedule row from the item layout and stores it in the holder's
 * fields, then clears those fields in unbind. The holder's code reads these fields, so they are
 * valid only between construction and unbind.
 */
package com.dorrinia.bigmachinetv.presentation.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

/**
 * Binds the twelve views of a channel schedule row and nulls them on unbind. Every lookup is
 * required, so item_schedule_channel must contain all of them.
 */
public class ScheduleChannelViewHolder_ViewBinding<T extends ScheduleChannelViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScheduleChannelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup also checks the view's class; an id that is missing or of another type throws at
    // once instead of leaving a null field.
    target.txtNow = Utils.findRequiredViewAsType(source, R.id.txtNow, "field 'txtNow'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtGenre = Utils.findRequiredViewAsType(source, R.id.txtGenre, "field 'txtGenre'", TextView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txtPosition, "field 'txtPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder let go of the row's views.
    target.txtNow = null;
    target.txtTime = null;
    target.llBack = null;
    target.imgPoster = null;
    target.txtName = null;
    target.txtType = null;
    target.txtGenre = null;
    target.txtYear = null;
    target.txtDay = null;
    target.txtDate = null;
    target.llMain = null;
    target.txtPosition = null;

    // Clearing the target last is what makes a repeated unbind detectable.
    this.target = null;
  }
}
