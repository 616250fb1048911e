/*
 * Connects a HomeContentAdapter.MyViewHolder to the views in its item layout and later releases
 * them. The constructor looks up each view by id in the source view, failing if an id is absent or
 * the view has another type, and stores it in the holder's field. unbind nulls the same fields and
 * then the stored target, so a second unbind throws.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class HomeContentAdapter$MyViewHolder_ViewBinding<T extends HomeContentAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeContentAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageItem = Utils.findRequiredViewAsType(source, R.id.home_iv_image_item, "field 'mImageItem'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.home_cv_item, "field 'mCardView'", CardView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.home_tv_name_item, "field 'mTvName'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.home_tv_body_item, "field 'mTvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageItem = null;
    target.mCardView = null;
    target.mTvName = null;
    target.mTvBody = null;

    this.target = null;
  }
}
