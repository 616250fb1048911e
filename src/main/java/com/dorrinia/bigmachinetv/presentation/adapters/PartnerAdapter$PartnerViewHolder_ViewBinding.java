/*
 * Connects a PartnerAdapter.PartnerViewHolder to its logo image and description text by id,
 * failing if either view is absent or has another type. unbind clears both fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class PartnerAdapter$PartnerViewHolder_ViewBinding<T extends PartnerAdapter.PartnerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PartnerAdapter$PartnerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.partner_iv_logo, "field 'mImageAvatar'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.partner_tv_description, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageAvatar = null;
    target.mTvContent = null;

    this.target = null;
  }
}
