/*
 * Binds the view fields of a BaseFragmentNavigatorActivity from a source view and wires clicks on
 * the two dots views to the activity's scroll methods. Required views throw when absent, while
 * bottomScroll is looked up as optional and may stay null. unbind reverses the binding once: it
 * nulls the fields, removes both click listeners and drops the target.
 */
package com.dorrinia.bigmachinetv.presentation.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

public class BaseFragmentNavigatorActivity_ViewBinding<T extends BaseFragmentNavigatorActivity> implements Unbinder {
  protected T target;

  private View view2131690119;

  private View view2131690120;

  /**
   * Must run on the UI thread. Each quoted string names the field or method for the error message
   * when a required view is missing or has the wrong type.
   */
  @UiThread
  public BaseFragmentNavigatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolBar.class);
    target.slideView = Utils.findRequiredView(source, R.id.slideView, "field 'slideView'");
    target.btnTips = Utils.findRequiredViewAsType(source, R.id.btnTips, "field 'btnTips'", ImageView.class);
    target.searchTopLayout = Utils.findRequiredView(source, R.id.search_top_layout, "field 'searchTopLayout'");
    target.llMainMenu = Utils.findRequiredViewAsType(source, R.id.llMainMenu, "field 'llMainMenu'", LinearLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContentContainer'", ViewGroup.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.activity_root_container, "field 'mRootContainer'", ViewGroup.class);
    // The left dots view serves both as a field and as a click target, so it is also kept in
    // view2131690119 to remove its listener on unbind.
    View view = Utils.findRequiredView(source, R.id.main_three_dots_left, "method 'onLeftSwipeMenuClicked'");
    target.mIvSwipeLeftDots = view;
    view2131690119 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so only the first of
    // a burst reaches onLeftSwipeMenuClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftSwipeMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_three_dots_right, "method 'onRightSwipeMenuClicked'");
    target.mIvSwipeRightDots = view;
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightSwipeMenuClicked();
      }
    });
    // The optional lookup returns null when the layout lacks this view, which matches the field's
    // Nullable marking.
    target.bottomScroll = Utils.findOptionalViewAsType(source, R.id.bottom_menu_horizontal, "field 'bottomScroll'", HorizontalScrollView.class);
    target.mEtSearchBottom = Utils.findRequiredViewAsType(source, R.id.search_et_bottom, "field 'mEtSearchBottom'", EditText.class);
    target.mEtSearchTop = Utils.findRequiredViewAsType(source, R.id.search_et_top, "field 'mEtSearchTop'", EditText.class);
    target.mCloseSearchTop = Utils.findRequiredViewAsType(source, R.id.text_search_icon_close, "field 'mCloseSearchTop'", ImageView.class);
    target.mCloseSearchBottom = Utils.findRequiredViewAsType(source, R.id.text_search_icon_close_bottom, "field 'mCloseSearchBottom'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.slideView = null;
    target.btnTips = null;
    target.searchTopLayout = null;
    target.llMainMenu = null;
    target.mContentContainer = null;
    target.mRootContainer = null;
    target.mIvSwipeLeftDots = null;
    target.mIvSwipeRightDots = null;
    target.bottomScroll = null;
    target.mEtSearchBottom = null;
    target.mEtSearchTop = null;
    target.mCloseSearchTop = null;
    target.mCloseSearchBottom = null;

    // The listeners are removed so the views no longer reference the activity.
    view2131690119.setOnClickListener(null);
    view2131690119 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;

    this.target = null;
  }
}
