/*
 * Wires PlatformFragment's view fields to views in its inflated layout, and clears them again on
 * unbind. Every lookup is required: a missing id or a view of the wrong type makes the constructor
 * throw, with the quoted field name in the message. The base binding is set up first and torn down
 * first.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class PlatformFragment_ViewBinding<T extends PlatformFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public PlatformFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.channels_vp, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.channels_tl_titles, "field 'mTabLayout'", TabLayout.class);
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.player_cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mContent = Utils.findRequiredView(source, R.id.channels_content, "field 'mContent'");
        target.mPlayerContainer = Utils.findRequiredView(source, R.id.container_player_fragment, "field 'mPlayerContainer'");
        target.mMenuBar = Utils.findRequiredViewAsType(source, R.id.channels_menu, "field 'mMenuBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the fields below are
        // cleared whatever the base does with its own reference.
        T target = this.target;

        super.unbind();
        // Nulling these fields drops the fragment's hold on the view tree. After this, the fields
        // must not be used until a new binding is made.
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mTransmitView = null;
        target.mCoordinatorLayout = null;
        target.mContent = null;
        target.mPlayerContainer = null;
        target.mMenuBar = null;
    }
}
