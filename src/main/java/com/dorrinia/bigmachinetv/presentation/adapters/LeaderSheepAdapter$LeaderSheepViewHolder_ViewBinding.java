/*
 * Connects a LeaderSheepAdapter.LeaderSheepViewHolder to its layout's views. The constructor finds
 * the activity container, avatar, name and position views by id in the source view and assigns
 * them to the holder, failing if one is missing or has another type. unbind releases those
 * references and the target, so calling unbind twice throws.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class LeaderSheepAdapter$LeaderSheepViewHolder_ViewBinding<T extends LeaderSheepAdapter.LeaderSheepViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LeaderSheepAdapter$LeaderSheepViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutForItems = Utils.findRequiredViewAsType(source, R.id.leadership_ll_items, "field 'mLayoutForItems'", LinearLayout.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.leadersheep_iv_avatar, "field 'mImageAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.leadership_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.leadership_tv_position, "field 'mTvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutForItems = null;
    target.mImageAvatar = null;
    target.mTvName = null;
    target.mTvPosition = null;

    // Clearing the target last marks the binding as spent for the null check above.
    this.target = null;
  }
}
