/*
 * ButterKnife binding for ContentViewHolder that writes the found views straight into the holder's
 * package-visible fields. The two required lookups throw when the layout lacks their ids, while
 * the play icon and mini logo stay null if absent. unbind nulls every field and then the target,
 * so a second unbind throws IllegalStateException. Subclass bindings must reach it through super.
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

@SuppressWarnings("ALL")
public class ContentViewHolder_ViewBinding<T extends ContentViewHolder> implements Unbinder {
  /**
   * Protected so subclass bindings can read the holder; null after unbind.
   */
  protected T target;

  @UiThread
  public ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mChannelNameText = Utils.findRequiredViewAsType(source, R.id.item_series_tv_name, "field 'mChannelNameText'", TextView.class);
    target.mChannelBackImage = Utils.findRequiredViewAsType(source, R.id.item_series_iv_channel_background, "field 'mChannelBackImage'", ImageView.class);
    target.mPlayView = Utils.findOptionalViewAsType(source, R.id.item_series_iv_play, "field 'mPlayView'", ImageView.class);
    target.mIvLittleLogo = Utils.findOptionalViewAsType(source, R.id.mini_logo_corner, "field 'mIvLittleLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChannelNameText = null;
    target.mChannelBackImage = null;
    target.mPlayView = null;
    target.mIvLittleLogo = null;

    this.target = null;
  }
}
