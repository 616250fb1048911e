/*
 * Connects SearchAllFragment's layout views to its fields and routes taps on txtBackSearch to
 * onBackClicked. It throws at bind time if a required view is missing or has the wrong type. The
 * constructor keeps a reference to the back view so that unbind can remove its click listener.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseListFragment_ViewBinding;

public class SearchAllFragment_ViewBinding<T extends SearchAllFragment> extends BaseListFragment_ViewBinding<T> {
  private View txtBackSearchView;

  @UiThread
  public SearchAllFragment_ViewBinding(final T target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mRvSearchAll = Utils.findRequiredViewAsType(source, R.id.search_all, "field 'mRvSearchAll'", RecyclerView.class);
    target.mTvSearchText = Utils.findRequiredViewAsType(source, R.id.search_tv_text, "field 'mTvSearchText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtBackSearch, "method 'onBackClicked'");
    txtBackSearchView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The superclass unbinds first, then the three fields here are cleared.
    super.unbind();

    target.mSearchLl = null;
    target.mRvSearchAll = null;
    target.mTvSearchText = null;

    // Removing the listener breaks the view's reference to the target fragment after unbind.
    txtBackSearchView.setOnClickListener(null);
    txtBackSearchView = null;
  }
}
