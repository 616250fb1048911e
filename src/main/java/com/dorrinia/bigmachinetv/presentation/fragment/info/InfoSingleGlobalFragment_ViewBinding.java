/*
 * Connects an InfoSingleGlobalFragment to its layout: the constructor fills its view fields and
 * wires click listeners on the back text and four icons to the fragment's handlers, and unbind
 * reverses both. Unlike the InfoGlobalFragment binding, the icons get listeners but no fields, and
 * mButtonsContainer is bound instead. Both methods call the superclass first.
 */
package com.dorrinia.bigmachinetv.presentation.fragment.info;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class InfoSingleGlobalFragment_ViewBinding<T extends InfoSingleGlobalFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public InfoSingleGlobalFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The back text is both a field and a click target, so the view is cast into the field and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.info_tv_back, "field 'mBackText' and method 'onBack'");
        target.mBackText = Utils.castView(view, R.id.info_tv_back, "field 'mBackText'", TextView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.mTransmitView = Utils.findRequiredView(source, R.id.view_transmit, "field 'mTransmitView'");
        // This is a required lookup, so a layout without info_icons_tabs throws here, even though
        // the fragment's own code never reads this field.
        target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.info_icons_tabs, "field 'mButtonsContainer'", ViewGroup.class);
        // Unlike the required lookups, this leaves the field null when the layout has no player
        // container. The fragment's resize methods depend on that null.
        target.mPlayerContainer = source.findViewById(R.id.container_player_fragment);
        // Null when absent, but a view with this id that is not a RelativeLayout throws.
        target.mContent = Utils.findOptionalViewAsType(source, R.id.under_player_content, "field 'mContent'", RelativeLayout.class);
        // The icon is required only as a click target, and the fragment has no field for it. The
        // view is held here so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.global_info_about_ic, "method 'onAboutClick'");
        mAboutUsView = view;
        // The debouncing listener collapses rapid repeat taps so onAboutClick starts
        // AboutUsActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_partners_ic, "method 'onPartnersClick'");
        mPartnersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPartnersClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_leadership_ic, "method 'onLeaderShipClick'");
        mLeaderShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeaderShipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.global_info_contact_ic, "method 'onContactClick'");
        mContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the fields below can still be cleared.
        T target = (T) this.target;
        super.unbind();

        target.mViewPager = null;
        target.mBackText = null;
        target.mTransmitView = null;
        target.mButtonsContainer = null;
        target.mPlayerContainer = null;
        target.mContent = null;

        // Each listener captures the target, so removing the listeners frees it. unbind assumes
        // every stored view is non-null, so it must not run twice.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mAboutUsView.setOnClickListener(null);
        mAboutUsView = null;
        mPartnersView.setOnClickListener(null);
        mPartnersView = null;
        mLeaderShipView.setOnClickListener(null);
        mLeaderShipView = null;
        mContactView.setOnClickListener(null);
        mContactView = null;
    }

    /**
     * These views exist only so unbind can detach the click listeners set in the constructor.
     */
    private View mBackView;
    private View mAboutUsView;
    private View mPartnersView;
    private View mLeaderShipView;
    private View mContactView;
}
