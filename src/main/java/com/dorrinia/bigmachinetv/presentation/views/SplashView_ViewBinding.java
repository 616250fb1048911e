/*
 * Binds a SplashView's txtPoster and imgPoster fields to a text view and an image view found by id
 * inside a source view. unbind nulls both fields and the target, so a second call throws.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class SplashView_ViewBinding<T extends SplashView> implements Unbinder {
  protected T target;

  @UiThread
  public SplashView_ViewBinding(T target, View source) {
    this.target = target;

    target.txtPoster = Utils.findRequiredViewAsType(source, R.id.txtPoster, "field 'txtPoster'", TextView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.imgPoster, "field 'imgPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPoster = null;
    target.imgPoster = null;

    this.target = null;
  }
}
