/*
 * Shows the channel registration screen and passes each user action to PlatformSetupPresentor,
 * which answers through the PlatformSetupFramentMvpView methods below to fill in the code, rating,
 * image, progress and button state. On start, initActions asks the presenter to prepare the UI and
 * then passes the channel id if arguments exist. Picking an image goes through
 * PlatformSetupFragmentPermissionsDispatcher for READ_EXTERNAL_STORAGE, and the presenter is asked
 * to open the chooser only on the paths where the permission is held. The chosen Uri returns
 * through onActivityResult and is posted on the default EventBus as a PlatformImageSelectedEvent.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.PlatformSetupPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformSetupFramentMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.TextUtils;
import com.dorrinia.bigmachinetv.utils.events.PlatformImageSelectedEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 *
 * Элемент интерфейса, представляющий собой экран регистрации канала
 *
 */
@RuntimePermissions
public class PlatformSetupFragment extends BaseFragment<PlatformSetupFramentMvpView, PlatformSetupPresentor>
        implements PlatformSetupFramentMvpView {

    /**
     * Bundle key read in initActions. A missing key yields 0, and the id is passed only when an
     * arguments bundle exists.
     */
    public static final String ARG_CHANNEL_ID = "channelId";
    /**
     * The view fields below are assigned by PlatformSetupFragment_ViewBinding and set back to null
     * by its unbind, so they can be used only while the layout is bound.
     */
    @BindView(R.id.platform_setup_b_register)
    Button mRegisterButton;
    @BindView(R.id.platform_setup_tv_platform_name)
    TextView mCodePlatformText;
    @BindView(R.id.pl_setup_rating)
    TextView mRatingText;
    @BindView(R.id.platform_setup_et_name_channel)
    EditText mChannelNameField;
    @BindView(R.id.platform_setup_et_favorite_site)
    EditText mSiteField;
    @BindView(R.id.paltform_setup_iv_selected)
    ImageView mSelectedImage;
    @BindView(R.id.platform_setup_pb)
    ProgressBar mProgressBar;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_platform_setup;
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(R.string.platform_setup_toolbar_title);
    }

    @Override
    protected void initActions() {
        // prepareUi runs before setChannelId. With no arguments, setChannelId is never called.
        getPresenter().prepareUi();
        if (getArguments() != null){
            getPresenter().setChannelId(getArguments().getInt(ARG_CHANNEL_ID, 0));
        }

    }

    @OnClick(R.id.pl_setup_rating_container)
    protected void onRatingClicked(){
        getPresenter().onRatingClicked();
    }

    @OnClick(R.id.platform_setup_b_register)
    protected void onRegisterClicked(){
        // Both fields are read as plain strings at click time, and empty strings are passed on
        // unchanged.
        getPresenter().onRegisterClicked(mChannelNameField.getText().toString(), mSiteField.getText().toString());
    }

    @OnClick(R.id.paltform_setup_b_chooseImage)
    protected void onChooseImageClicked(){
        // The chooser is not opened here. The dispatcher checks the permission and then either
        // calls openImageChooser, shows the rationale dialog or requests the permission.
        PlatformSetupFragmentPermissionsDispatcher.openImageChooserWithCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, so a request made from onChooseImageClicked or
        // from the rationale dialog can go on to openImageChooser.
        PlatformSetupFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The picked image (request code 1 of PlatformSetupPresentor.onChooseImageClicked, forwarded by
     * the activity) goes to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each check is needed: other request codes belong to other flows, a cancelled pick
        // returns no image, and a null intent would fail on getData.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The Uri is not passed to the presenter directly. It is posted on the default
            // EventBus, and any subscriber to PlatformImageSelectedEvent receives it.
            EventBus.getDefault().post(new PlatformImageSelectedEvent(data.getData()));
        }
    }

    /**
     * Called by the dispatcher only when the permission is held or has just been granted.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    protected void openImageChooser() {
        getPresenter().onChooseImageClicked();
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showRationaleForCamera(final PermissionRequest request) {
        new MaterialDialog.Builder(getContext())
                .content(R.string.platform_setup_permissions_title)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.proceed();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showDeniedPermissionsImages() {

    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showNeverAskForPermissionsImages() {

    }



    @OnCheckedChanged(R.id.platform_setup_cb_agree)
    protected void onAgreeChacked(boolean isChecked){
        // Each change of the agree checkbox, checked or unchecked, is forwarded as it happens.
        getPresenter().onAgreeChecked(isChecked);
    }


    @Override
    public PlatformSetupPresentor createPresenter() {
        // The cast requires the hosting activity to be a BaseFragmentNavigatorActivity, and any
        // other host throws ClassCastException here.
        return new PlatformSetupPresentor((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void writeCodePlarform(String code) {
        // Builds the full string as the title text, a space, then the code, and gives
        // TextUtils.setColor that string, the code alone and colorAccent. For a title "Code" and a
        // code "A1", the full text is "Code A1".
        TextUtils.setColor(mCodePlatformText, getString(R.string.platform_setup_title) + " " + code, code, ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    @Override
    public void setEnabledReristrationButton(boolean isEnabled) {
        mRegisterButton.setEnabled(isEnabled);
    }


    @Override
    public void setCurrentRating(String rating) {
        mRatingText.setText(rating);
    }

    @Override
    public void showRatingDialog(List<String> ratingList) {
        // A null list shows no dialog, while an empty list still opens one with no items.
        if (ratingList != null) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.platform_setup_dialog_rating_title)
                    .items(ratingList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // The dialog is dismissed before the presenter is told, so it closes
                            // even if onRatingSelected throws. Such an exception is logged at INFO
                            // and goes no further.
                            dialog.dismiss();
                            try {
                                // The rating is read back from the dialog's items by position, not
                                // from the text argument.
                                getPresenter().onRatingSelected(dialog.getItems().get(position).toString());
                            } catch (Exception e) {
                                Logger.getAnonymousLogger().log(Level.INFO, "onRatingSelected", e);
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    public void setSelectedImage(Uri imageFile) {
        mSelectedImage.setImageURI(imageFile);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden bar also takes no layout space.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessageAboutEmptyData(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }



}
