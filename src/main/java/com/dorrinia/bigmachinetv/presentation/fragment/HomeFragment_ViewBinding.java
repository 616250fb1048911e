/*
 * Connects HomeFragment's bound fields to views found by id in the inflated layout, and routes
 * seven clickable views to the fragment's handlers through debouncing listeners. Views that carry
 * a click handler are also kept in this object so unbind can detach their listeners. unbind then
 * clears every field and listener so nothing refers to the views after the binding ends.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;
import com.dorrinia.bigmachinetv.utils.ViewPagerCustomDuration;
import com.rd.PageIndicatorView;

/**
 * T is the fragment type being bound. Its package-visible and protected fields are assigned
 * directly.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These seven fields exist only so unbind can remove the click listeners it attached.
   */
  private View viewContentButton;
  private View openSearchView;
  private View logoView;
  private View registerButton;
  private View backgroundView;
  private View loginButton;
  private View titleView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each findRequired lookup fails with the quoted field or method description if the id is
    // absent from the layout.
    target.mLoginRegisterLayout = Utils.findRequiredViewAsType(source, R.id.home_ll_bottom_guest, "field 'mLoginRegisterLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.home_btn_view_content, "field 'mViewContentBtn' and method 'onViewContentClicked'");
    target.mViewContentBtn = Utils.castView(view, R.id.home_btn_view_content, "field 'mViewContentBtn'", Button.class);
    viewContentButton = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContentClicked();
      }
    });
    // The recycler view is both a bound field and the click source for onOpenSearch.
    view = Utils.findRequiredView(source, R.id.home_recycler_view, "field 'mContentRecyclerView' and method 'onOpenSearch'");
    target.mContentRecyclerView = Utils.castView(view, R.id.home_recycler_view, "field 'mContentRecyclerView'", RecyclerView.class);
    openSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSearch();
      }
    });
    target.mRightElement = Utils.findRequiredViewAsType(source, R.id.toolbar_right_element, "field 'mRightElement'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.home_pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mHomeLogo = Utils.findRequiredViewAsType(source, R.id.home_iv_logo, "field 'mHomeLogo'", ImageView.class);
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerCustomDuration.class);
    // The logo image is one of three views that lead to onViewContentClicked. The others are the
    // view-content button above and txtTitle below.
    view = Utils.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewContentClicked'");
    target.imgLogo = Utils.castView(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContentClicked();
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The register, background, login and title views are looked up only to attach listeners, so
    // no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.home_btn_register, "method 'onBtnRegisterClicked'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMain, "method 'onBackgroundClicked'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn_login, "method 'onBtnLoginClicked'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "method 'onViewContentClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fragment's fields can still be cleared through
    // it afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the fragment's view fields stops the fragment from holding views past the end of the
    // binding.
    target.mLoginRegisterLayout = null;
    target.mViewContentBtn = null;
    target.mContentRecyclerView = null;
    target.mRightElement = null;
    target.mProgressBar = null;
    target.mHomeLogo = null;
    target.mTransmitView = null;
    target.rlToolbar = null;
    target.viewPager = null;
    target.imgLogo = null;
    target.pageIndicatorView = null;

    // Each listener refers to the fragment, so it is detached before the stored view reference is
    // dropped.
    viewContentButton.setOnClickListener(null);
    viewContentButton = null;
    openSearchView.setOnClickListener(null);
    openSearchView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
