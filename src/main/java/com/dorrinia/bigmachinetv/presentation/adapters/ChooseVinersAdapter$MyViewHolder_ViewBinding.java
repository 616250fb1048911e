/*
 * Attaches the three views of a ChooseVinersAdapter row holder by their ids and clears them again
 * on unbind, so the holder's fields are only usable between construction and unbind.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ChooseVinersAdapter$MyViewHolder_ViewBinding<T extends ChooseVinersAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseVinersAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given type,
    // naming the field in the message.
    target.mIvItem = Utils.findRequiredViewAsType(source, R.id.choose_viner_iv, "field 'mIvItem'", ImageView.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.select_vine_cb, "field 'mCb'", CheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.choose_viner_name, "field 'mTvName'", TextView.class);
  }

  /**
   * Clears the holder's view fields and the target, so a second call hits the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvItem = null;
    target.mCb = null;
    target.mTvName = null;

    this.target = null;
  }
}
