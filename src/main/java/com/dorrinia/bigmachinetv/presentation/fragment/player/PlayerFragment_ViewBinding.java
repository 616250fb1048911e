/*
 * Binds the views of the player screen layout to PlayerFragment's fields and routes taps on four
 * of them to its handler methods, then undoes both in unbind. The constructor runs once per
 * inflated layout. The base binding is set up first. Each id is then looked up under source and
 * cast to the field's type, and the click listeners call onAdsPlayClicked, onFlagClicked,
 * onLikeClicked and onBackPressed on the target. The four clickable views are also held in this
 * object's own fields, so unbind can remove their listeners after it clears the target's view
 * fields.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.player;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;
import com.dorrinia.bigmachinetv.presentation.views.FWCountdownView;

/**
 * The bound type is T rather than PlayerFragment itself, so a subclass of PlayerFragment can be
 * bound through this class with its own type kept.
 */
public class PlayerFragment_ViewBinding<T extends PlayerFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These four views are held only so that unbind can detach the listeners the constructor
   * attaches to them.
   */
  private View adsPlayContainerView;
  private View flagIconView;
  private View likeIconView;
  private View backView;

  /**
   * Must run on the main thread, with source being a view tree that contains every id listed
   * below.
   */
  @UiThread
  public PlayerFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws when the id is absent or the view has another type, and the
    // quoted text names the field in the error. A layout change that drops or retypes one of these
    // views therefore fails at bind time, not later at first use.
    target.mJWPlayerView = Utils.findRequiredViewAsType(source, R.id.player_jwp, "field 'mJWPlayerView'", JWPlayerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.player_cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.player_iv_icon, "field 'mChannelImage'", ImageView.class);
    target.mNameFileText = Utils.findRequiredViewAsType(source, R.id.player_tv_name_video, "field 'mNameFileText'", TextView.class);
    // The ids on this line and the next three use the palyer_ prefix, not player_. The layout must
    // use the same spelling, or the lookup throws.
    target.mPricePerRentPvcText = Utils.findRequiredViewAsType(source, R.id.palyer_tv_price_per_rent_pvc, "field 'mPricePerRentPvcText'", TextView.class);
    target.mPricePerRentPvcCurrencyText = Utils.findRequiredViewAsType(source, R.id.palyer_tv_price_per_rent_currency, "field 'mPricePerRentPvcCurrencyText'", TextView.class);
    target.mPricePerBuyText = Utils.findRequiredViewAsType(source, R.id.palyer_tv_price_per_buy, "field 'mPricePerBuyText'", TextView.class);
    target.mPricePerBuyTextCurrency = Utils.findRequiredViewAsType(source, R.id.palyer_tv_price_per_buy_currency, "field 'mPricePerBuyTextCurrency'", TextView.class);
    target.mHostedByText = Utils.findRequiredViewAsType(source, R.id.player_tv_hosted_by, "field 'mHostedByText'", TextView.class);
    target.mArtistsText = Utils.findRequiredViewAsType(source, R.id.player_tv_artists, "field 'mArtistsText'", TextView.class);
    target.mBudgetText = Utils.findRequiredViewAsType(source, R.id.player_tv_budget, "field 'mBudgetText'", TextView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.player_tv_tag, "field 'mTagText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.player_tv_description, "field 'mDescriptionText'", TextView.class);
    target.mContainerPpr = Utils.findRequiredViewAsType(source, R.id.player_ll_container_price_per_rent, "field 'mContainerPpr'", LinearLayout.class);
    target.mContainerPpb = Utils.findRequiredViewAsType(source, R.id.player_ll_container_price_per_buy, "field 'mContainerPpb'", LinearLayout.class);
    target.mContainerHostedBy = Utils.findRequiredViewAsType(source, R.id.player_ll_container_hosted_by, "field 'mContainerHostedBy'", LinearLayout.class);
    target.mContainerArtists = Utils.findRequiredViewAsType(source, R.id.player_ll_container_artists, "field 'mContainerArtists'", LinearLayout.class);
    target.mContainerBudget = Utils.findRequiredViewAsType(source, R.id.player_ll_container_budget, "field 'mContainerBudget'", LinearLayout.class);
    target.mContainerTag = Utils.findRequiredViewAsType(source, R.id.player_ll_container_tag, "field 'mContainerTag'", LinearLayout.class);
    target.mTitleDescription = Utils.findRequiredViewAsType(source, R.id.player_tv_description_title, "field 'mTitleDescription'", TextView.class);
    target.mAdsContainer = Utils.findRequiredViewAsType(source, R.id.player_ads_container, "field 'mAdsContainer'", FrameLayout.class);
    target.mAdsSurface = Utils.findRequiredViewAsType(source, R.id.player_ads, "field 'mAdsSurface'", SurfaceView.class);
    target.mInfoScrollLayout = Utils.findRequiredViewAsType(source, R.id.player_ll_scroll_info, "field 'mInfoScrollLayout'", FrameLayout.class);
    target.mFWCountdownView = Utils.findRequiredViewAsType(source, R.id.player_ads_time, "field 'mFWCountdownView'", FWCountdownView.class);
    // The lookup and the cast are done in separate steps because the untyped view is needed as
    // well, both to attach the click listener and to keep for unbind.
    View view = Utils.findRequiredView(source, R.id.player_ads_play_container, "field 'mAdsPlayContainer' and method 'onAdsPlayClicked'");
    target.mAdsPlayContainer = Utils.castView(view, R.id.player_ads_play_container, "field 'mAdsPlayContainer'", FrameLayout.class);
    adsPlayContainerView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so one quick double tap does not start the ad twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsPlayClicked();
      }
    });
    target.mIconsContainer = Utils.findRequiredViewAsType(source, R.id.player_icons_container, "field 'mIconsContainer'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.player_pb_info, "field 'mProgressBar'", ProgressBar.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.player_tv_empty_txt, "field 'mNoDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.player_iv_flag, "field 'mFlagIcon' and method 'onFlagClicked'");
    target.mFlagIcon = Utils.castView(view, R.id.player_iv_flag, "field 'mFlagIcon'", ImageView.class);
    flagIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_iv_like, "field 'mLikeIcon' and method 'onLikeClicked'");
    target.mLikeIcon = Utils.castView(view, R.id.player_iv_like, "field 'mLikeIcon'", ImageView.class);
    likeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    // Only a method is named here because the back view has no field on the target. Its only link
    // to the fragment is this listener.
    view = Utils.findRequiredView(source, R.id.player_iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so the nulling below still has
    // it whatever the base class does to the field.
    T target = this.target;

    super.unbind();

    // Clearing every view field stops the fragment from keeping the old view tree reachable after
    // its views are gone.
    target.mJWPlayerView = null;
    target.mCoordinatorLayout = null;
    target.mChannelImage = null;
    target.mNameFileText = null;
    target.mPricePerRentPvcText = null;
    target.mPricePerRentPvcCurrencyText = null;
    target.mPricePerBuyText = null;
    target.mPricePerBuyTextCurrency = null;
    target.mHostedByText = null;
    target.mArtistsText = null;
    target.mBudgetText = null;
    target.mTagText = null;
    target.mDescriptionText = null;
    target.mContainerPpr = null;
    target.mContainerPpb = null;
    target.mContainerHostedBy = null;
    target.mContainerArtists = null;
    target.mContainerBudget = null;
    target.mContainerTag = null;
    target.mTitleDescription = null;
    target.mAdsContainer = null;
    target.mAdsSurface = null;
    target.mInfoScrollLayout = null;
    target.mFWCountdownView = null;
    target.mAdsPlayContainer = null;
    target.mIconsContainer = null;
    target.mProgressBar = null;
    target.mNoDataText = null;
    target.mFlagIcon = null;
    target.mLikeIcon = null;

    // Removing the listeners drops the anonymous classes' references to the target from views that
    // may outlive it. These fields are set only by the constructor and nulled here.
    adsPlayContainerView.setOnClickListener(null);
    adsPlayContainerView = null;
    flagIconView.setOnClickListener(null);
    flagIconView = null;
    likeIconView.setOnClickListener(null);
    likeIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
