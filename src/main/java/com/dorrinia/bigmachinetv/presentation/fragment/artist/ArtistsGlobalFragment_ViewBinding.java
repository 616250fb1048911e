/*
 * Binds ArtistsGlobalFragment's platform-switching views on top of what
 * ChannelGlobalFragment_ViewBinding already binds, using ButterKnife's Utils lookups. The
 * constructor calls super first so the inherited fields are set. It then finds each view in the
 * inflated source, stores it on the target where a field exists, and attaches a
 * DebouncingOnClickListener that forwards the click to a target method. unbind reverses this by
 * clearing the target's fields and detaching every listener it added.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.artist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.fragment.channel.ChannelGlobalFragment_ViewBinding;

public class ArtistsGlobalFragment_ViewBinding<T extends ArtistsGlobalFragment> extends ChannelGlobalFragment_ViewBinding<T> {
    /**
     * These views are kept only so unbind can detach their listeners; three of them (back from
     * platforms, artists, series) have no field on the target.
     */
    private View viewChangePlatform;
    private View viewBackToPlatform;
    private View viewBackFromPlatforms;
    private View viewArtistsOnPlatform;
    private View viewSeriesOnPlatform;

    @UiThread
    public ArtistsGlobalFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws with this description if the layout lacks change_platform_icon,
        // so the layout must contain every view looked up this way.
        view = Utils.findRequiredView(source, R.id.change_platform_icon, "field 'mVChangePlatform' and method 'onChangePlatformClicked'");
        target.mVChangePlatform = view;
        viewChangePlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePlatformClicked();
            }
        });

        // This view is bound as a plain field with no click handler, so it needs no listener field
        // and no detach step in unbind.
        target.mVPlatformsLayout = Utils.findRequiredView(source, R.id.platforms_layout, "field 'mVPlatformsLayout'");

        view = Utils.findRequiredView(source, R.id.txt_back_to_platform, "field 'mTvBackToPlatform' and method 'onBackToPlatformClicked'");
        // castView fails with the description if the view is not a TextView; the same view object
        // still gets the click listener.
        target.mTvBackToPlatform = Utils.castView(view, R.id.txt_back_to_platform, "field 'mTvBackToPlatform'", TextView.class);
        viewBackToPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackToPlatformClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.txtBackSearchPlatforms, "method 'onBackFromPlatformsClicked'");
        viewBackFromPlatforms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackFromPlatformsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_artists_on_platform, "method 'onArtistsOnPlatformClicked'");
        viewArtistsOnPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArtistsOnPlatformClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_series_on_platform, "method 'onSeriesOnPlatformClicked'");
        viewSeriesOnPlatform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeriesOnPlatformClicked();
            }
        });

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clears below do not depend
        // on what the base class does with this.target.
        T target = this.target;
        super.unbind();

        target.mVChangePlatform = null;
        target.mVPlatformsLayout = null;
        target.mTvBackToPlatform = null;

        // Each listener set in the constructor is removed here. unbind expects a single call,
        // since a second call would reach setOnClickListener on an already-nulled field.
        viewChangePlatform.setOnClickListener(null);
        viewChangePlatform = null;
        viewBackToPlatform.setOnClickListener(null);
        viewBackToPlatform = null;
        viewBackFromPlatforms.setOnClickListener(null);
        viewBackFromPlatforms = null;
        viewArtistsOnPlatform.setOnClickListener(null);
        viewArtistsOnPlatform = null;
        viewSeriesOnPlatform.setOnClickListener(null);
        viewSeriesOnPlatform = null;
    }
}
