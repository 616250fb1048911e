/*
 * Binds PageFragment's five view fields from the inflated item layout and nulls them on unbind. It
 * has no base binding class, so it holds the target reference itself.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class PageFragment_ViewBinding<T extends PageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.txtPoster = Utils.findRequiredViewAsType(source, R.id.txtPoster, "field 'txtPoster'", TextView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
    target.platformImage = Utils.findRequiredViewAsType(source, R.id.splash_platform_image, "field 'platformImage'", ImageView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.actor_image_container, "field 'mImageContainer'", FrameLayout.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mRootContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end. Subclasses
    // that override unbind must call this version, as @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPoster = null;
    target.imgPoster = null;
    target.platformImage = null;
    target.mImageContainer = null;
    target.mRootContainer = null;

    // Cleared last, so the fields above are reset through the local copy first.
    this.target = null;
  }
}
