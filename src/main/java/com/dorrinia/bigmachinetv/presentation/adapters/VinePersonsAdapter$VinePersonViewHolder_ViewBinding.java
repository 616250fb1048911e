/*
 * Binds a VinePersonViewHolder's view fields to the views with matching ids inside a row, and
 * clears them again on unbind.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.dorrinia.bigmachinetv.R;

public class VinePersonsAdapter$VinePersonViewHolder_ViewBinding<T extends VinePersonsAdapter.VinePersonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VinePersonsAdapter$VinePersonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.vine_item_name, "field 'mTvName'", TextView.class);
    target.mTvCause = Utils.findRequiredViewAsType(source, R.id.vine_item_cause, "field 'mTvCause'", TextView.class);
    target.mTvInviter = Utils.findRequiredViewAsType(source, R.id.vine_item_inviter, "field 'mTvInviter'", TextView.class);
    target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.vine_item_platform, "field 'mTvPlatformName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.vine_item_count, "field 'mTvCount'", TextView.class);
    target.mCbIsFavorite = Utils.findRequiredViewAsType(source, R.id.vine_iv_star, "field 'mCbIsFavorite'", CheckBox.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.vine_item_swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.vine_item_ll_delete, "field 'mLlDelete'", LinearLayout.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.vine_item_ll_edit, "field 'mLlEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws, because target is set to null at the end of the first call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.mTvName = null;
    target.mTvCause = null;
    target.mTvInviter = null;
    target.mTvPlatformName = null;
    target.mTvCount = null;
    target.mCbIsFavorite = null;
    target.swipeLayout = null;
    target.mLlDelete = null;
    target.mLlEdit = null;

    this.target = null;
  }
}
