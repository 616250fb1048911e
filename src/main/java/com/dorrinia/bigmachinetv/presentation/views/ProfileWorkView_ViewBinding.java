/*
 * Binds a ProfileWorkView's from and to texts, name field, progress bar and delete view to views
 * found by id in a source view. It also attaches three click listeners: one for delete, and one on
 * each year container to open its dialog. Each clickable view is kept in a field of its own so
 * unbind can detach it. unbind then clears the fields, removes the listeners and nulls the target,
 * and a repeat call throws.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;

public class ProfileWorkView_ViewBinding<T extends ProfileWorkView> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views apart from the target, so their listeners can be
   * removed even after the target's fields are nulled.
   */
  private View view2131690082;

  private View view2131690078;

  private View view2131690080;

  @UiThread
  public ProfileWorkView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFromText = Utils.findRequiredViewAsType(source, R.id.work_tv_from, "field 'mFromText'", TextView.class);
    target.mToText = Utils.findRequiredViewAsType(source, R.id.work_tv_to, "field 'mToText'", TextView.class);
    target.mNameField = Utils.findRequiredViewAsType(source, R.id.work_et_name, "field 'mNameField'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.work_progress, "field 'mProgressBar'", ProgressBar.class);
    // One lookup fills mCrossButton and routes clicks to onDeleteEWork.
    view = Utils.findRequiredView(source, R.id.work_xv_delete, "field 'mCrossButton' and method 'onDeleteEWork'");
    target.mCrossButton = view;
    view2131690082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEWork();
      }
    });
    // The from and to containers are looked up only for their listeners, which open the year
    // dialogs.
    view = Utils.findRequiredView(source, R.id.work_cv_from, "method 'onFromClicked'");
    view2131690078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cv_to, "method 'onToClicked'");
    view2131690080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; the second call throws rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFromText = null;
    target.mToText = null;
    target.mNameField = null;
    target.mProgressBar = null;
    target.mCrossButton = null;

    // Each listener is set to null before its reference is dropped, so the views stop forwarding
    // clicks to the old target.
    view2131690082.setOnClickListener(null);
    view2131690082 = null;
    view2131690078.setOnClickListener(null);
    view2131690078 = null;
    view2131690080.setOnClickListener(null);
    view2131690080 = null;

    this.target = null;
  }
}
