/*
 * Binds the player module's views from the inflated layout into the target's fields by resource
 * id. It also wires the ads play container and the previous and next buttons to the target's click
 * handlers. Each lookup is a required one, so a layout missing any id fails while binding rather
 * than later. unbind() reverses everything: it nulls the fields and detaches the three click
 * listeners. The fields must therefore stay set between construction and unbind.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.player;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;
import com.dorrinia.bigmachinetv.presentation.views.FWCountdownView;
import com.dorrinia.bigmachinetv.presentation.views.InterruptTouchAfterScaleFrameLayout;
import com.dorrinia.bigmachinetv.presentation.views.SwipeFramelayout;

public class PlayerSwipeModule_ViewBinding<T extends PlayerSwipeModule> extends BaseFragment_ViewBinding<T> {
    /**
     * The three clickable views are kept only so unbind() can remove their listeners. Views that
     * are just bound need no reference here.
     */
    private View view2131689820;
    private View view2131689850;
    private View view2131689851;

    @UiThread
    public PlayerSwipeModule_ViewBinding(final T target, View source) {
        super(target, source);

        target.mJWPlayerView = Utils.findRequiredViewAsType(source, R.id.player_jwp, "field 'mJWPlayerView'", JWPlayerView.class);
        target.mAdsContainer = Utils.findRequiredViewAsType(source, R.id.player_ads_container, "field 'mAdsContainer'", InterruptTouchAfterScaleFrameLayout.class);
        target.mAdsSurface = Utils.findRequiredViewAsType(source, R.id.player_ads, "field 'mAdsSurface'", SurfaceView.class);
        target.mFWCountdownView = Utils.findRequiredViewAsType(source, R.id.player_ads_time, "field 'mFWCountdownView'", FWCountdownView.class);
        // One lookup serves both the field and the click handler. The description string names
        // both, so a missing view reports every use that depends on it.
        View view = Utils.findRequiredView(source, R.id.player_ads_play_container, "field 'mAdsPlayContainer' and method 'onAdsPlayClicked'");
        target.mAdsPlayContainer = Utils.castView(view, R.id.player_ads_play_container, "field 'mAdsPlayContainer'", FrameLayout.class);
        view2131689820 = view;
        // Butterknife's debouncing listener ignores a click that arrives before the previous one
        // has been released on the main thread, so a rapid double tap calls onAdsPlayClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdsPlayClicked();
            }
        });
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.player_cl_root, "field 'mRootLayout'", SwipeFramelayout.class);
        target.mScreenShotView = Utils.findRequiredViewAsType(source, R.id.screenshot_view, "field 'mScreenShotView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.player_swipe_ff_previous, "field 'mPreviousButton' and method 'onPreviousClicked'");
        target.mPreviousButton = Utils.castView(view, R.id.player_swipe_ff_previous, "field 'mPreviousButton'", FrameLayout.class);
        view2131689850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.player_swipe_ff_next, "field 'mNextButton' and method 'onNextClicked'");
        target.mNextButton = Utils.castView(view, R.id.player_swipe_ff_next, "field 'mNextButton'", FrameLayout.class);
        view2131689851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        target.mFrameWithDataArtist = Utils.findRequiredViewAsType(source, R.id.player_overlay, "field 'mFrameWithDataArtist'", FrameLayout.class);
        target.mArtistName = Utils.findRequiredViewAsType(source, R.id.player_tx_name_artist, "field 'mArtistName'", TextView.class);
        target.mSeriesName = Utils.findRequiredViewAsType(source, R.id.player_tx_series_name, "field 'mSeriesName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() so the fields below can still be
        // cleared after the base binding's own teardown.
        T target = this.target;
        super.unbind();

        target.mJWPlayerView = null;
        target.mAdsContainer = null;
        target.mAdsSurface = null;
        target.mFWCountdownView = null;
        target.mAdsPlayContainer = null;
        target.mRootLayout = null;
        target.mScreenShotView = null;
        target.mPreviousButton = null;
        target.mNextButton = null;
        target.mFrameWithDataArtist = null;
        target.mArtistName = null;
        target.mSeriesName = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // target.
        view2131689820.setOnClickListener(null);
        view2131689820 = null;
        view2131689850.setOnClickListener(null);
        view2131689850 = null;
        view2131689851.setOnClickListener(null);
        view2131689851 = null;
    }
}
