/*
 * Connects SlideMenuFragment's annotated fields to the views of its inflated layout and later
 * releases them. The constructor runs on the UI thread and lets the base binding handle its own
 * fields. It then looks up each view in source by id and assigns it to the target. unbind does the
 * reverse, nulling the same fields after the base unbinds. Every field assigned in the constructor
 * is cleared in unbind, so a view field added to the fragment needs a line in both places.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

/**
 * The type parameter lets this binding serve SlideMenuFragment or a subclass; the fields are
 * written directly on target, which is why the fragment leaves them package-private.
 */
public class SlideMenuFragment_ViewBinding<T extends SlideMenuFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public SlideMenuFragment_ViewBinding(T target, View source) {
        // The base binding runs first, so the superclass's views are bound before the fragment's
        // own.
        super(target, source);

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name is used in that exception's message.
        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.slide_iv_user_avatar, "field 'mAvatarImage'", ImageView.class);
        target.mPlatformNameText = Utils.findRequiredViewAsType(source, R.id.slide_tv_platform_name, "field 'mPlatformNameText'", TextView.class);
        target.mRateValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_rate_value, "field 'mRateValueText'", TextView.class);
        target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.slide_tv_user_name, "field 'mUserNameText'", TextView.class);
        target.mMessagesValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_messages_value, "field 'mMessagesValueText'", TextView.class);
        target.mCountMoneyText = Utils.findRequiredViewAsType(source, R.id.slide_tv_pvc_value, "field 'mCountMoneyText'", TextView.class);
        target.mCountMoneyCurrencyText = Utils.findRequiredViewAsType(source, R.id.slide_tv_pvc_value_currency, "field 'mCountMoneyCurrencyText'", TextView.class);
        target.mContainerPvc = Utils.findRequiredViewAsType(source, R.id.slide_ll_pvc_container, "field 'mContainerPvc'", LinearLayout.class);
        target.mChatValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_chat_value, "field 'mChatValueText'", TextView.class);
        target.mTextValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_text_value, "field 'mTextValueText'", TextView.class);
        target.mCallValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_call_value, "field 'mCallValueText'", TextView.class);
        target.mMailValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_mail_value, "field 'mMailValueText'", TextView.class);
        target.mOtherPlatformsValueText = Utils.findRequiredViewAsType(source, R.id.slide_tv_other_platforms_value, "field 'mOtherPlatformsValueText'", TextView.class);

        // These two fields are declared as plain View, so findRequiredView is used and no type
        // check is needed.
        target.mUserContainerView = Utils.findRequiredView(source, R.id.slide_ll_user_container, "field 'mUserContainerView'");
        target.mLogoContainerView = Utils.findRequiredView(source, R.id.slide_fl_logo_container, "field 'mLogoContainerView'");

        target.mContestsText = Utils.findRequiredViewAsType(source, R.id.slide_tv_contests, "field 'mContestsText'", TextView.class);
        target.mVinesText = Utils.findRequiredViewAsType(source, R.id.slide_tv_vines, "field 'mVinesText'", TextView.class);
        target.mLibraryText = Utils.findRequiredViewAsType(source, R.id.slide_tv_library, "field 'mLibraryText'", TextView.class);

        target.mAboutUsText = Utils.findRequiredViewAsType(source, R.id.slide_tv_about_us, "field 'mAboutUsText'", TextView.class);
        target.mLeadershipText = Utils.findRequiredViewAsType(source, R.id.slide_tv_leadership, "field 'mLeadershipText'", TextView.class);
        target.mPartnersText = Utils.findRequiredViewAsType(source, R.id.slide_tv_partners, "field 'mPartnersText'", TextView.class);
        target.mContactUsText = Utils.findRequiredViewAsType(source, R.id.slide_tv_contactUs, "field 'mContactUsText'", TextView.class);

        target.mInvitesText = Utils.findRequiredViewAsType(source, R.id.slide_tv_my_invite, "field 'mInvitesText'", TextView.class);
        target.mSettingsText = Utils.findRequiredViewAsType(source, R.id.slide_tv_settings, "field 'mSettingsText'", TextView.class);

        target.mReportConcernText = Utils.findRequiredViewAsType(source, R.id.slide_tv_report_concern, "field 'mReportConcernText'", TextView.class);
        target.mTermOfUseText = Utils.findRequiredViewAsType(source, R.id.slide_tv_term_of_use, "field 'mTermOfUseText'", TextView.class);
        target.mPrivacyPolicyText = Utils.findRequiredViewAsType(source, R.id.slide_tv_privacy_policy, "field 'mPrivacyPolicyText'", TextView.class);

        target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.slide_fl_chat_container, "field 'mChatContainer'", FrameLayout.class);
        target.mTextContainer = Utils.findRequiredViewAsType(source, R.id.slide_fl_text_container, "field 'mTextContainer'", FrameLayout.class);
        target.mCallContainer = Utils.findRequiredViewAsType(source, R.id.slide_fl_call_container, "field 'mCallContainer'", FrameLayout.class);
        target.mMailContainer = Utils.findRequiredViewAsType(source, R.id.slide_fl_mail_container, "field 'mMailContainer'", FrameLayout.class);
        target.mOtherPlatformsContainer = Utils.findRequiredViewAsType(source, R.id.slide_fl_other_platform_container, "field 'mOtherPlatformsContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below are cleared
        // on that object whatever the base call does to its own reference.
        T target = this.target;
        super.unbind();

        // Dropping these references lets the old view hierarchy be released; fragment code that
        // reads these fields after unbind gets null.
        target.mAvatarImage = null;
        target.mPlatformNameText = null;
        target.mRateValueText = null;
        target.mUserNameText = null;
        target.mMessagesValueText = null;
        target.mCountMoneyText = null;
        target.mCountMoneyCurrencyText = null;
        target.mContainerPvc = null;
        target.mChatValueText = null;
        target.mTextValueText = null;
        target.mCallValueText = null;
        target.mMailValueText = null;
        target.mOtherPlatformsValueText = null;

        target.mUserContainerView = null;
        target.mLogoContainerView = null;

        target.mContestsText = null;
        target.mVinesText = null;
        target.mLibraryText = null;
        target.mAboutUsText = null;
        target.mLeadershipText = null;
        target.mPartnersText = null;
        target.mContactUsText = null;
        target.mInvitesText = null;
        target.mSettingsText = null;
        target.mReportConcernText = null;
        target.mTermOfUseText = null;
        target.mPrivacyPolicyText = null;

        target.mChatContainer = null;
        target.mTextContainer = null;
        target.mCallContainer = null;
        target.mMailContainer = null;
        target.mOtherPlatformsContainer = null;
    }
}
