/*
 * Shows and edits the platform's profile details: platform name, channel name, web site, rating
 * and phone. It asks the presenter to load data on start, and showData fills the text views from
 * the response. A tap on a row goes to the presenter, which may call back one of the showDialog
 * methods. The dialog's input then goes back to the presenter, and the matching set method updates
 * the text, while the presenter also drives the progress bar.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoChannelModel;
import com.dorrinia.bigmachinetv.data.models.profile.PlatformInfoResponse;
import com.dorrinia.bigmachinetv.logic.presentor.PlatformInfoPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformInfoMvpView;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PlatformInfoFragment extends BaseFragment<PlatformInfoMvpView, PlatformInfoPresentor> implements PlatformInfoMvpView {

    @BindView(R.id.platform_info_name) TextView mNameText;
    @BindView(R.id.platform_info_site) TextView mSiteText;
    @BindView(R.id.platform_info_rating) TextView mRatingText;
    @BindView(R.id.platform_info_phone) TextView mPoneText;
    @BindView(R.id.platform_info_channel) TextView mChannelNameText;

    @BindView(R.id.platform_info_progress) ProgressBar mProgressBar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_platform_info;
    }

    @Override
    protected void initActions() {
        super.initActions();
        // Loading starts only after the base setup in super.initActions() has run.
        getPresenter().loadInfo();
    }

    @Override
    public PlatformInfoPresentor createPresenter() {
        return new PlatformInfoPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void setNewChannelName(String currentName) {
        mChannelNameText.setText(currentName);
    }

    @OnClick(R.id.platform_info_name_container)
    void onClickPlatformName() {
        // The current text is sent so the presenter can prefill the edit dialog with it.
        getPresenter().onClickPlatformName(mNameText.getText().toString());
    }

    @OnClick(R.id.platform_info_channel_container)
    void onClickChannelName() {
        getPresenter().onClickChannelName(mChannelNameText.getText().toString());
    }

    @OnClick(R.id.platform_info_rating_container)
    void onClickRating() {
        getPresenter().onClickRating();
    }

    @OnClick(R.id.platform_info_site_container)
    void onClickWebSite() {
        getPresenter().onClickWebSite(mSiteText.getText().toString());
    }

    @Override
    public void showDialogChangePlatformName(String currentName) {
        // Opens a single-line text input dialog prefilled with the current name and an empty hint.
        // The confirmed text goes to changePlatformName.
        new MaterialDialog.Builder(getContext())
                .title(R.string.platform_info_change_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", currentName , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull final MaterialDialog dialog, CharSequence input) {
                        getPresenter().changePlatformName(input.toString());
                    }
                }).show();
    }

    @Override
    public void setNewPlatformName(String newName) {
        // Goes through setPlatform, so a null or empty name leaves the shown name unchanged.
        setPlatform(newName);
    }

    @Override
    public void showDialogChangeChannel(String currentName) {
        // Uses the same input dialog as the platform name, but the result goes to
        // changeChannelName.
        new MaterialDialog.Builder(getContext())
                .title(R.string.platform_info_change_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", currentName , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull final MaterialDialog dialog, CharSequence input) {
                        getPresenter().changeChannelName(input.toString());
                    }
                }).show();
    }

    @Override
    public void showDialogChangeWebSite(String site) {
        // Prefills the dialog with the current site and sends the result to changeWebsite.
        new MaterialDialog.Builder(getContext())
                .title(R.string.platform_info_change_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", site , new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull final MaterialDialog dialog, CharSequence input) {
                        getPresenter().changeWebsite(input.toString());
                    }
                }).show();
    }

    @Override
    public void setNewCWebSite(String newSite) {
        mSiteText.setText(newSite);
    }

    @Override
    public void showDialogChangeRating(List<String> ratings) {
        // A null list shows no dialog at all.
        if(ratings != null) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.platform_setup_dialog_rating_title)
                    .items(ratings)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            try {
                                // which is the zero-based index of the tapped entry in ratings.
                                // Any exception from the presenter is logged at INFO and
                                // swallowed, so the dialog callback does not crash.
                                getPresenter().onRatingSelected(which);
                            } catch (Exception e) {
                                Logger.getAnonymousLogger().log(Level.INFO, "onRatingSelected", e);
                            }
                        }
                    })
                    .show();
            }
    }

    @Override
    public void setNewRating(String selectedRating) {
        mRatingText.setText(selectedRating);
    }

    @Override
    public void showData(PlatformInfoResponse platformInfoResponse) {
        // A null response is ignored. Each part is checked before use, so a response with missing
        // parts still fills whatever it can.
        if(platformInfoResponse != null) {
            setMobile(platformInfoResponse.getMobileNumber());
            if(platformInfoResponse.getPlatform() != null) {
                setPlatform(platformInfoResponse.getPlatform().getName());
            }
            setChannel(platformInfoResponse.getChannel());
        }
    }

    @Override
    public void setMobile(String mobile) {
        // A null mobile number keeps the previous phone text.
        if(mobile != null) {
            mPoneText.setText(mobile);
        }
    }


    private void setPlatform(String name) {
        if(name != null && !name.isEmpty()) {
            mNameText.setText(name);
        }
    }

    /**
     * Name and site are set even when they are null, but the rating text changes only when the
     * channel has a rating.
     */
    private void setChannel(PlatformInfoChannelModel channel) {
        if(channel != null) {
            mChannelNameText.setText(channel.getName());
            mSiteText.setText(channel.getWebsite());
            if(channel.getRating() != null) {
                mRatingText.setText(channel.getRating().getName());
            }

        }
    }

    /**
     * The phone, password and question rows only notify the presenter and pass no text.
     */
    @OnClick(R.id.platform_info_phone_container)
    protected void onMobileNumberClicked() {
        getPresenter().onMobileNumberClicked();
    }

    @OnClick(R.id.platform_info_change_password_container)
    protected void onChangePasswordClicked() {
        getPresenter().onChangePasswordClicked();
    }

    @OnClick(R.id.platform_info_change_question_container)
    protected void onChangeQustionClicked() {
        getPresenter().onChangeQuestionClicked();
    }

}
