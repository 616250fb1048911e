/*
 * Connects PlatformInfoFragment to its layout: six required views are assigned to its fields, and
 * seven clickable row containers each get a listener that calls the matching fragment method. The
 * containers are kept in fields so that unbind can remove those listeners later. Each listener is
 * a DebouncingOnClickListener, which drops further clicks until a re-enable posted on the main
 * thread has run, so a quick double tap triggers the fragment method only once. unbind reverses
 * all of this after the base binding is released.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class PlatformInfoFragment_ViewBinding<T extends PlatformInfoFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Held only so that unbind can detach the click listeners installed on these views.
     */
    private View platformNameContainer;
    private View channelNameContainer;
    private View ratingContainer;
    private View siteContainer;
    private View phoneContainer;
    private View changePasswordContainer;
    private View changeQuestionContainer;

    @UiThread
    public PlatformInfoFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing id or a wrong view type throws here, naming the field in the message.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.platform_info_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.platform_info_name, "field 'mNameText'", TextView.class);
        target.mChannelNameText = Utils.findRequiredViewAsType(source, R.id.platform_info_channel, "field 'mChannelNameText'", TextView.class);
        target.mRatingText = Utils.findRequiredViewAsType(source, R.id.platform_info_rating, "field 'mRatingText'", TextView.class);
        target.mSiteText = Utils.findRequiredViewAsType(source, R.id.platform_info_site, "field 'mSiteText'", TextView.class);
        target.mPoneText = Utils.findRequiredViewAsType(source, R.id.platform_info_phone, "field 'mPoneText'", TextView.class);

        // One local is reused for each container. The string names the method, so a missing view
        // produces an error that points to it.
        View view;
        view = Utils.findRequiredView(source, R.id.platform_info_name_container, "method 'onClickPlatformName'");
        platformNameContainer = view;
        // The clicked view passed to doClick is ignored, and only the fragment method is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlatformName();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_channel_container, "method 'onClickChannelName'");
        channelNameContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChannelName();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_rating_container, "method 'onClickRating'");
        ratingContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRating();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_site_container, "method 'onClickWebSite'");
        siteContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWebSite();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_phone_container, "method 'onMobileNumberClicked'");
        phoneContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMobileNumberClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_change_password_container, "method 'onChangePasswordClicked'");
        changePasswordContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.platform_info_change_question_container, "method 'onChangeQustionClicked'");
        changeQuestionContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeQustionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so the fields can still be cleared whatever the
        // base does with its own reference.
        T target = this.target;

        super.unbind();
        target.mProgressBar = null;
        target.mNameText = null;
        target.mChannelNameText = null;
        target.mRatingText = null;
        target.mSiteText = null;
        target.mPoneText = null;
        // Each listener is removed before its container field is cleared, so the views no longer
        // hold listeners that reference the fragment. unbind must run only once, because the
        // containers are null afterwards.
        platformNameContainer.setOnClickListener(null);
        platformNameContainer = null;
        channelNameContainer.setOnClickListener(null);
        channelNameContainer = null;
        ratingContainer.setOnClickListener(null);
        ratingContainer = null;
        siteContainer.setOnClickListener(null);
        siteContainer = null;
        phoneContainer.setOnClickListener(null);
        phoneContainer = null;
        changePasswordContainer.setOnClickListener(null);
        changePasswordContainer = null;
        changeQuestionContainer.setOnClickListener(null);
        changeQuestionContainer = null;
    }
}
