/*
 * Binds a ProfileEducationView's year text, name field, progress bar and delete view to views
 * found by id inside a source view, and wires two click listeners that forward to the target. The
 * constructor assigns the typed fields and keeps each clickable view in a field of its own. unbind
 * undoes all of this: it clears the fields, detaches both listeners and nulls the target, so it
 * can run only once per binding.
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

public class ProfileEducationView_ViewBinding<T extends ProfileEducationView> implements Unbinder {
  protected T target;

  /**
   * Holds the delete view so unbind can still detach its listener after the target's mCrossButton
   * has been nulled.
   */
  private View view2131690075;

  private View view2131690073;

  @UiThread
  public ProfileEducationView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mYearText = Utils.findRequiredViewAsType(source, R.id.education_tv_year, "field 'mYearText'", TextView.class);
    target.mNameField = Utils.findRequiredViewAsType(source, R.id.education_ed_name, "field 'mNameField'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.education_progress, "field 'mProgressBar'", ProgressBar.class);
    // One lookup serves both the mCrossButton field and the click route to onDeleteEducation; a
    // missing view fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.education_xv_delete, "field 'mCrossButton' and method 'onDeleteEducation'");
    target.mCrossButton = view;
    view2131690075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEducation();
      }
    });
    // The year container is looked up only to attach a listener; no field on the target keeps it.
    view = Utils.findRequiredView(source, R.id.education_cv_year, "method 'onToClicked'");
    view2131690073 = view;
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
    // The target field doubles as the bound flag: after the first unbind it is null, so a second
    // call throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYearText = null;
    target.mNameField = null;
    target.mProgressBar = null;
    target.mCrossButton = null;

    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;

    this.target = null;
  }
}
