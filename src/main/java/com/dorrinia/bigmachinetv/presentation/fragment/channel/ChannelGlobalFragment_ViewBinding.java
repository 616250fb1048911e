/*
 * Looks up ChannelGlobalFragment's views in the inflated layout after the base binding runs and
 * assigns them to its fields. Clicks on txtBackSearch go to onBackClicked through a debouncing
 * listener. unbind clears the fields and removes that listener.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.channel;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;
import com.dorrinia.bigmachinetv.presentation.views.TabView;

public class ChannelGlobalFragment_ViewBinding<T extends ChannelGlobalFragment> extends BaseFragment_ViewBinding<T> {
    private View viewBackSearch;

    @UiThread
    public ChannelGlobalFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View  view;
        // Required lookups throw with the quoted description if the view is missing or of another
        // type, so any layout used with this binding must contain these IDs.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabSeries = Utils.findRequiredViewAsType(source, R.id.tabSeries, "field 'tabSeries'", TabView.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tabVideo, "field 'tabVideo'", TabView.class);

        view = Utils.findRequiredView(source, R.id.txtBackSearch, "field 'txtBackSearch' and method 'onBackClicked'");
        target.txtBackSearch = Utils.castView(view, R.id.txtBackSearch, "field 'txtBackSearch'", TextView.class);
        viewBackSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");

        // The player views are optional and come back null when absent. mPlayerContainer uses
        // plain findViewById with the same null result, which ChannelGlobalFragment's player
        // methods guard against.
        target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.player_cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
        target.mContent = Utils.findOptionalViewAsType(source, R.id.under_player_content, "field 'mContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(). unbind should run once, since a second call would hit a
        // null viewBackSearch.
        T target = this.target;
        super.unbind();

        target.viewPager = null;
        target.tabSeries = null;
        target.tabVideo = null;
        target.txtBackSearch = null;
        target.mTransmitView = null;

        target.mCoordinatorLayout = null;
        target.mPlayerContainer = null;
        target.mContent = null;

        viewBackSearch.setOnClickListener(null);
        viewBackSearch = null;
    }
}
