/*
 * Wires an EditPasswordFragment to its inflated layout. The constructor looks up the three
 * password EditTexts and assigns them to the fragment's fields. It then attaches click listeners
 * to four views, which call the fragment's save handler and its three show-password handlers.
 * unbind reverses this: it nulls the fragment fields and detaches each listener, releasing the
 * view references once the fragment's view is gone.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class EditPasswordFragment_ViewBinding<T extends EditPasswordFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The four clickable views are kept here, not on the fragment, only so unbind can remove their
   * listeners.
   */
  private View view2131689689;
  private View view2131689684;
  private View view2131689686;
  private View view2131689688;

  @UiThread
  public EditPasswordFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mPassOld = Utils.findRequiredViewAsType(source, R.id.change_pass_et_password_ols, "field 'mPassOld'", EditText.class);
    target.mPassNew = Utils.findRequiredViewAsType(source, R.id.change_pass_et_password_new, "field 'mPassNew'", EditText.class);
    target.mPassNew2 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_password_new_2, "field 'mPassNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pass_btn_confirm, "method 'onSaveClicked'");
    view2131689689 = view;
    // DebouncingOnClickListener ignores a rapid second tap, so one double tap does not run
    // onSaveClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pass_iv_see_pass_old, "method 'onShowOldClicked'");
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOldClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pass_iv_see_pass_new, "method 'onShowNewClicked'");
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowNewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pass_iv_see_pass_new_2, "method 'onShowNew2Clicked'");
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowNew2Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the clears below still reach the
    // fragment.
    T target = this.target;
    super.unbind();

    target.mPassOld = null;
    target.mPassNew = null;
    target.mPassNew2 = null;

    // Detaching a listener drops the anonymous class that captures target, so the view no longer
    // holds the fragment.
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
  }
}
