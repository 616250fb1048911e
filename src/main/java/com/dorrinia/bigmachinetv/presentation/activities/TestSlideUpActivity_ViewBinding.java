/*
 * Binds the slideView field and the btnAction click of TestSlideUpActivity, and undoes both in
 * unbind.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

/**
 * Binds the slide-up panel and the button that shows it again. unbind() clears them.
 */
public class TestSlideUpActivity_ViewBinding<T extends TestSlideUpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener.
   */
  private View actionView;

  @UiThread
  public TestSlideUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'onClick'");
    // Kept only so unbind can remove the listener and drop the reference.
    actionView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the next frame,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideView = null;

    actionView.setOnClickListener(null);
    actionView = null;

    // Nulling the target is what marks these bindings as cleared.
    this.target = null;
  }
}
