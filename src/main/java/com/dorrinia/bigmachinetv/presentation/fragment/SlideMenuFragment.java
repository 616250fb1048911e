/*
 * Drawer menu fragment that shows the signed-in user's name, avatar and balance, switches menu
 * rows between signed-in and signed-out layouts, and passes each tap to SlideMenuPresentor. The
 * presenter drives it through the SlideMenuMvpView callbacks. showAuthorizedMode and
 * showUnauthorizedMode decide which rows are visible, while updateProfileData and updatePvcData
 * fill the header. initActions needs the view and the bound fields to exist, since it reads
 * getView() and mPlatformNameText. It first tells the presenter the view is ready, then routes
 * every clickable id to onClick. The platform name is set once from PlatformSettings and set again
 * when a PlatformSettingsLoadedEvent arrives.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.presentor.SlideMenuPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseDrawerMenuFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentDrawerNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.SlideMenuMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PlatformSettings;
import com.dorrinia.bigmachinetv.utils.events.PlatformSettingsLoadedEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own click listener, so one onClick switch handles every menu row; the
 * presenter it talks to is the one built by createPresenter and reached through getPresenter().
 */
public class SlideMenuFragment extends BaseDrawerMenuFragment<SlideMenuMvpView, SlideMenuPresentor> implements SlideMenuMvpView, View.OnClickListener {

    @BindView(R.id.slide_iv_user_avatar)
    ImageView mAvatarImage;
    @BindView(R.id.slide_tv_platform_name)
    TextView mPlatformNameText;
    @BindView(R.id.slide_tv_rate_value)
    TextView mRateValueText;
    @BindView(R.id.slide_tv_user_name)
    TextView mUserNameText;
    @BindView(R.id.slide_tv_messages_value)
    TextView mMessagesValueText;
    /**
     * Holds the formatted balance amount; mCountMoneyCurrencyText below holds the converted amount
     * followed by the currency code.
     */
    @BindView(R.id.slide_tv_pvc_value)
    TextView mCountMoneyText;
    @BindView(R.id.slide_tv_pvc_value_currency)
    TextView mCountMoneyCurrencyText;
    /**
     * Hidden as a whole when updatePvcData receives no balance data.
     */
    @BindView(R.id.slide_ll_pvc_container)
    LinearLayout mContainerPvc;
    @BindView(R.id.slide_tv_chat_value)
    TextView mChatValueText;
    @BindView(R.id.slide_tv_text_value)
    TextView mTextValueText;
    @BindView(R.id.slide_tv_call_value)
    TextView mCallValueText;
    @BindView(R.id.slide_tv_mail_value)
    TextView mMailValueText;
    @BindView(R.id.slide_tv_other_platforms_value)
    TextView mOtherPlatformsValueText;
    /**
     * Header with avatar and user name; signed out it is made INVISIBLE rather than GONE, so it
     * still takes up its space in the layout.
     */
    @BindView(R.id.slide_ll_user_container)
    View mUserContainerView;
    /**
     * Logo block shown only in signed-out mode; it is also clickable and handled in onClick.
     */
    @BindView(R.id.slide_fl_logo_container)
    View mLogoContainerView;
    @BindView(R.id.slide_tv_contests)
    TextView mContestsText;
    @BindView(R.id.slide_tv_vines)
    TextView mVinesText;
    @BindView(R.id.slide_tv_library)
    TextView mLibraryText;
    @BindView(R.id.slide_tv_about_us)
    TextView mAboutUsText;
    @BindView(R.id.slide_tv_leadership)
    TextView mLeadershipText;
    @BindView(R.id.slide_tv_partners)
    TextView mPartnersText;
    @BindView(R.id.slide_tv_contactUs)
    TextView mContactUsText;
    @BindView(R.id.slide_tv_my_invite)
    TextView mInvitesText;
    @BindView(R.id.slide_tv_settings)
    TextView mSettingsText;
    @BindView(R.id.slide_tv_report_concern)
    TextView mReportConcernText;
    @BindView(R.id.slide_tv_term_of_use)
    TextView mTermOfUseText;
    @BindView(R.id.slide_tv_privacy_policy)
    TextView mPrivacyPolicyText;
    /**
     * The chat, text, call, mail and other-platform labels sit inside these containers, so the two
     * modes hide or show the whole row instead of only the clickable label.
     */
    @BindView(R.id.slide_fl_chat_container)
    FrameLayout mChatContainer;
    @BindView(R.id.slide_fl_text_container)
    FrameLayout mTextContainer;
    @BindView(R.id.slide_fl_call_container)
    FrameLayout mCallContainer;
    @BindView(R.id.slide_fl_mail_container)
    FrameLayout mMailContainer;
    @BindView(R.id.slide_fl_other_platform_container)
    FrameLayout mOtherPlatformsContainer;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_slide_menu;
    }

    @Override
    protected void initActions() {
        // The presenter is told the view exists before any listener is attached; nothing below
        // depends on what it returns.
        getPresenter().onViewCreated();
        // Listeners are attached by id through getView(), including the chat, text, call, mail and
        // other-platform labels that have no bound field. Each id registered here needs a matching
        // case in onClick, or a tap on it does nothing.
        getView().findViewById(R.id.slide_iv_user_avatar).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_platform_name).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_contests).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_vines).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_library).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_chat).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_text).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_call).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_mail).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_my_invite).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_settings).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_other_platform).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_about_us).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_leadership).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_partners).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_contactUs).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_report_concern).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_term_of_use).setOnClickListener(this);
        getView().findViewById(R.id.slide_tv_privacy_policy).setOnClickListener(this);
        getView().findViewById(R.id.slide_fl_logo_container).setOnClickListener(this);
            // Shows the name already known to PlatformSettings; onEvent rewrites it once the
            // settings finish loading.
            mPlatformNameText.setText(PlatformSettings.getPlatformName(getContext()));
    }

    @Override
    public SlideMenuPresentor createPresenter() {
        // The host activity must be a BaseFragmentDrawerNavigatorActivity, or this cast throws
        // ClassCastException.
        return new SlideMenuPresentor((BaseFragmentDrawerNavigatorActivity) getActivity());
    }

    @Override
    public void updateProfileData(ProfileModel profileModel) {
        // A null profile leaves the name and avatar as they were rather than clearing them.
        if (profileModel != null) {
            mUserNameText.setText(profileModel.getUserName());
            // The avatar is loaded only when both the channel model and its logo exist; otherwise
            // the image view keeps its previous content.
            if (profileModel.getProfileChannelModel() != null && profileModel.getProfileChannelModel().getProfileLogo()!=null) {
                loadAvatar(profileModel.getProfileChannelModel().getProfileLogo().getPhotoOriginal());
            }
        }

    }

    @Override
    public void updatePvcData(ProfilePvcModel profilePvcModel) {
        // Null means no balance data, so the whole balance block is hidden instead of showing
        // empty values.
        if (profilePvcModel == null) {
            mContainerPvc.setVisibility(View.GONE);
        } else {
            mContainerPvc.setVisibility(View.VISIBLE);
            NumberFormat formater = new DecimalFormat(Constants.MONEY_FORMAT);
            // Both texts come from string resources with placeholders: the first takes the
            // formatted balance amount, the second takes the formatted converted amount and then
            // the currency code. The balance and currency models must be non-null here, or these
            // getters throw NullPointerException.
            String fullTextPvc = getString(R.string.slide_pvc_value, formater.format(profilePvcModel.getBalanceModel().getBalanceAmount()));
            String fullTextCurrency = getString(R.string.slide_pvc_value_currency, formater.format(profilePvcModel.getBalanceModel().getOnCurrency()), profilePvcModel.getCurrencyModel().getCode());
            mCountMoneyText.setText(fullTextPvc);
            mCountMoneyCurrencyText.setText(fullTextCurrency);
        }
    }

    /**
     * EventBus calls this when platform settings finish loading, so the drawer replaces the name
     * set in initActions with the loaded one.
     */
    @Subscribe
    public void onEvent(PlatformSettingsLoadedEvent event) {

            mPlatformNameText.setText(PlatformSettings.getPlatformName(getContext()));

        // Logs the name as it would read inside the search_hint format string; the result is only
        // written to the log.
        Log.i("mTAG platform name","side name updated: "+ String.format(getString(R.string.search_hint), PlatformSettings.getPlatformName(getContext())));

    }

    @Override
    public void showUnauthorizedMode() {
        mUserContainerView.setVisibility(View.INVISIBLE);
        mLogoContainerView.setVisibility(View.VISIBLE);

        mAboutUsText.setVisibility(View.VISIBLE);
        mLeadershipText.setVisibility(View.VISIBLE);
        mPartnersText.setVisibility(View.VISIBLE);
        mContactUsText.setVisibility(View.VISIBLE);

        mVinesText.setVisibility(View.VISIBLE);
        mContestsText.setVisibility(View.GONE);
        mLibraryText.setVisibility(View.GONE);
        mChatContainer.setVisibility(View.GONE);
        mTextContainer.setVisibility(View.GONE);
        mCallContainer.setVisibility(View.GONE);
        mMailContainer.setVisibility(View.GONE);
        mReportConcernText.setVisibility(View.VISIBLE);
        // Terms of use and privacy policy are visible only in this mode; showAuthorizedMode hides
        // them.
        mTermOfUseText.setVisibility(View.VISIBLE);
        mPrivacyPolicyText.setVisibility(View.VISIBLE);
        mOtherPlatformsContainer.setVisibility(View.GONE);
        mSettingsText.setVisibility(View.GONE);
        mInvitesText.setVisibility(View.GONE);

        // This later call overrides the VISIBLE set above, so Report Concern ends up hidden in
        // signed-out mode as well.
        mReportConcernText.setVisibility(View.GONE);
    }

    @Override
    public void showAuthorizedMode() {
        mUserContainerView.setVisibility(View.VISIBLE);
        // GONE here removes the logo's space, whereas the header is only INVISIBLE in the other
        // mode and keeps its space there.
        mLogoContainerView.setVisibility(View.GONE);

        mAboutUsText.setVisibility(View.VISIBLE);
        mLeadershipText.setVisibility(View.VISIBLE);
        mPartnersText.setVisibility(View.VISIBLE);
        mContactUsText.setVisibility(View.VISIBLE);

        mContestsText.setVisibility(View.VISIBLE);
        mVinesText.setVisibility(View.VISIBLE);
        mLibraryText.setVisibility(View.VISIBLE);
        mChatContainer.setVisibility(View.VISIBLE);
        mTextContainer.setVisibility(View.VISIBLE);
        mCallContainer.setVisibility(View.VISIBLE);
        mMailContainer.setVisibility(View.VISIBLE);
        mOtherPlatformsContainer.setVisibility(View.VISIBLE);

        mReportConcernText.setVisibility(View.GONE);
        mTermOfUseText.setVisibility(View.GONE);
        mPrivacyPolicyText.setVisibility(View.GONE);

        mSettingsText.setVisibility(View.VISIBLE);
        mInvitesText.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the image at url into the avatar view with Glide, cropped to a circle.
     * DiskCacheStrategy.ALL keeps both the downloaded original and the transformed result on disk.
     * Glide.with(getActivity()) ties the request to the activity's lifecycle.
     */
    private void loadAvatar(String url) {
        Glide.with(getActivity())
                .load(url)
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mAvatarImage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.slide_tv_platform_name:
                getPresenter().onPlatformNameClicked();
                break;
            case R.id.slide_tv_contests:
                getPresenter().onContestClicked();
                break;
            case R.id.slide_tv_vines:
                getPresenter().onVinesClicked();
                break;
            case R.id.slide_tv_library:
                getPresenter().onLibraryClicked();
                break;
            case R.id.slide_tv_other_platform:
                getPresenter().onOtherPlatformsClicked();
                break;
            case R.id.slide_tv_about_us:
                getPresenter().onAboutUsClicked();
                break;
            case R.id.slide_tv_leadership:
                getPresenter().onLeadershipClicked();
                break;
            case R.id.slide_tv_partners:
                getPresenter().onPartnersClicked();
                break;
            case R.id.slide_tv_contactUs:
                getPresenter().onContactUsClicked();
                break;

            case R.id.slide_tv_chat:
                getPresenter().onChatClicked();
                break;
            case R.id.slide_tv_text:
                getPresenter().onTextClicked();
                break;
            case R.id.slide_tv_call:
                getPresenter().onCallClicked();
                break;
            case R.id.slide_tv_mail:
                getPresenter().onMailClicked();
                break;

            case R.id.slide_tv_my_invite:
                getPresenter().onInviteClicked();
                break;
            case R.id.slide_tv_settings:
                getPresenter().onSettingsClicked();
                break;
            case R.id.slide_tv_report_concern:
                getPresenter().onReportConcernClicked();
                break;
            case R.id.slide_tv_term_of_use:
                getPresenter().onTermOfUseClicked();
                break;
            case R.id.slide_tv_privacy_policy:
                getPresenter().onPrivacyPolicyClicked();
                break;

            // The logo is reachable only when signed out, and the avatar only when signed in,
            // because of the containers the two mode methods toggle.
            case R.id.slide_fl_logo_container:
                getPresenter().onLogoClicked();
                break;

            case R.id.slide_iv_user_avatar:
                getPresenter().onAvatarClicked();
                break;

        }
    }
}
