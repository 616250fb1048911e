/*
 * Connects a PlatformsAdapter.PlatformViewHolder's name text and image views by id, failing if
 * either view is missing or has another type. unbind nulls both fields and then the target, and
 * any later unbind throws.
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

public class PlatformsAdapter$PlatformViewHolder_ViewBinding<T extends PlatformsAdapter.PlatformViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlatformsAdapter$PlatformViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vTvName = Utils.findRequiredViewAsType(source, R.id.item_platform_name, "field 'vTvName'", TextView.class);
    target.vIvImage = Utils.findRequiredViewAsType(source, R.id.item_platform_image, "field 'vIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against releasing the same bindings twice, since the target is null after the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTvName = null;
    target.vIvImage = null;

    this.target = null;
  }
}
