package com.dorrinia.bigmachinetv.presentation.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

/**
 * Binds the optional progress bar every fragment may carry; it stays null when the layout has no
 * progress_bar. Subclass bindings call super first and read target before super.unbind().
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBaseProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mBaseProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseProgressBar = null;

    this.target = null;
  }
}
