/*
 * Connects an InfoGlobalFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the target's fields, and attaches click listeners that forward to the target's
 * handler methods. unbind undoes all of this. Both methods call the superclass first, and the
 * constructor must run on the UI thread against the fragment's root view before any handler can
 * fire.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.info;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class InfoGlobalFragment_ViewBinding<T extends InfoGlobalFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public InfoGlobalFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method only so the error message points at them.
        view = Utils.findRequiredView(source, R.id.global_info_about_ic, "field 'mAboutUsImage' and method 'onAboutClick'");
        target.mAboutUsImage = Utils.castView(view, R.id.global_info_about_ic, "field 'mAboutUsImage'", ImageView.class);
        // The raw view is kept so unbind can later remove its click listener.
        mAboutUsView = view;
        // DebouncingOnClickListener drops clicks that come in too quickly after one another, so a
        // fast double tap calls onAboutClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_partners_ic, "field 'mPartnersImage' and method 'onPartnersClick'");
        target.mPartnersImage = Utils.castView(view, R.id.global_info_partners_ic, "field 'mPartnersImage'", ImageView.class);
        mPartnersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPartnersClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_leadership_ic, "field 'mLeaderShipImage' and method 'onLeaderShipClick'");
        target.mLeaderShipImage = Utils.castView(view, R.id.global_info_leadership_ic, "field 'mLeaderShipImage'", ImageView.class);
        mLeaderShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeaderShipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_contact_ic, "field 'mContactImage' and method 'onContactClick'");
        target.mContactImage = Utils.castView(view, R.id.global_info_contact_ic, "field 'mContactImage'", ImageView.class);
        mContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        // The pager has no click handler, so only the field is set and no view is kept for unbind.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.info_tv_back, "field 'mBackText' and method 'onBack'");
        target.mBackText = Utils.castView(view, R.id.info_tv_back, "field 'mBackText'", TextView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // The view is stored as a plain View, so there is no cast and no type check.
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
        // This uses findViewById directly rather than a required lookup, so a layout without this
        // container leaves the field null instead of throwing.
        target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
        // The optional lookup gives null when the id is absent. It still throws if the view exists
        // but is not a RelativeLayout.
        target.mContent = Utils.findOptionalViewAsType(source, R.id.under_player_content, "field 'mContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind(), so this local stays usable whatever the superclass
        // does to its own reference.
        T target = (T) this.target;
        super.unbind();

        // Nulling the fields drops the fragment's references to the old view tree, so views are
        // not used after the view is destroyed.
        target.mAboutUsImage = null;
        target.mPartnersImage = null;
        target.mLeaderShipImage = null;
        target.mContactImage = null;
        target.mViewPager = null;
        target.mBackText = null;
        target.mTransmitView = null;
        target.mPlayerContainer = null;
        target.mContent = null;

        // The listeners are removed before the views are dropped, because each anonymous listener
        // holds the target.
        mAboutUsView.setOnClickListener(null);
        mAboutUsView = null;
        mPartnersView.setOnClickListener(null);
        mPartnersView = null;
        mLeaderShipView.setOnClickListener(null);
        mLeaderShipView = null;
        mContactView.setOnClickListener(null);
        mContactView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }

    /**
     * These views are kept only so unbind can reach the views that got listeners. unbind assumes
     * they are non-null, so it must run once, after the constructor.
     */
    private View mAboutUsView;
    private View mPartnersView;
    private View mLeaderShipView;
    private View mContactView;
    private View mBackView;
}
