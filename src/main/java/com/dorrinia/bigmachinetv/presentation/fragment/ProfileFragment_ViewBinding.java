/*
 * Finds each view that ProfileFragment needs in the inflated layout by id and assigns it to the
 * fragment's matching field. It also makes a tap on the balance panel call onPvcClicked. The
 * findRequired lookups throw if an id is missing or has the wrong type. unbind clears every field
 * and detaches the click listener.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> extends BaseFragment_ViewBinding<T> {
  private View mContainerPvcView;

  @UiThread
  public ProfileFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.profile_iv_user_avatar, "field 'mAvatarImage'", ImageView.class);
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.profile_tv_user_name, "field 'mUserNameText'", TextView.class);
    target.mUserFromText = Utils.findRequiredViewAsType(source, R.id.profile_tv_from, "field 'mUserFromText'", TextView.class);
    target.mCountMoneyText = Utils.findRequiredViewAsType(source, R.id.profile_tv_count_money, "field 'mCountMoneyText'", TextView.class);
    target.mCountMoneyCurrencyText = Utils.findRequiredViewAsType(source, R.id.profile_tv_count_money_currency, "field 'mCountMoneyCurrencyText'", TextView.class);
    // The balance panel is found once and used twice: as the mContainerPvc field and as the click
    // source. It is also kept in mContainerPvcView so that unbind can remove the listener later.
    View view = Utils.findRequiredView(source, R.id.profile_ll_pvc, "field 'mContainerPvc' and method 'onPvcClicked'");
    target.mContainerPvc = Utils.castView(view, R.id.profile_ll_pvc, "field 'mContainerPvc'", LinearLayout.class);
    mContainerPvcView = view;
    // A DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a burst
    // of taps reaches onPvcClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPvcClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.profile_tl_titles, "field 'mTabLayout'", TabLayout.class);
    target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
  }

  @Override
  public void unbind() {
    // The target is read into a local variable before super.unbind runs. This way the clearing
    // below does not depend on what the base class does with its own field.
    T target = this.target;
    super.unbind();

    target.mAvatarImage = null;
    target.mUserNameText = null;
    target.mUserFromText = null;
    target.mCountMoneyText = null;
    target.mCountMoneyCurrencyText = null;
    target.mContainerPvc = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTransmitView = null;

    // Removing the listener means the panel view no longer holds a reference to the fragment
    // through the anonymous click handler.
    mContainerPvcView.setOnClickListener(null);
    mContainerPvcView = null;
  }
}
