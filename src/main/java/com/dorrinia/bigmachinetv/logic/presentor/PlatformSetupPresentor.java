/*
 * Drives the platform registration form. The constructor loads the rating list. The user picks a
 * rating from a dialog, may choose an image, which is uploaded right away for the current channel
 * id, and must tick the agreement before Register is enabled. Register validates the rating, name,
 * site and channel id, then sends a PlatformSetupRequest through the manager. On success an
 * Authorized user state is posted and the platform screen opens as the root; on failure the button
 * is re-enabled with a message.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.RatingModel;
import com.dorrinia.bigmachinetv.data.models.requests.PlatformSetupRequest;
import com.dorrinia.bigmachinetv.logic.managers.PlatformSetupManager;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformSetupFramentMvpView;
import com.dorrinia.bigmachinetv.utils.events.PlatformImageSelectedEvent;
import com.dorrinia.bigmachinetv.utils.events.UserStateEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlatformSetupPresentor extends BasePresentor<PlatformSetupFramentMvpView> implements PlatformSetupManager.PlatformSetupListener {

    PlatformSetupManager mPlatformSetupManager;
    List<RatingModel> mRatingModels;
    /**
     * The rating picked in the dialog, or null until a name matches one of the loaded models;
     * registration is refused while it is null.
     */
    RatingModel mCurrentRatingModel;
    /**
     * Channel the platform is created for and that uploaded images go to; it stays 0 unless
     * setChannelId is called.
     */
    int mChannelId;

    public PlatformSetupPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
        mPlatformSetupManager = new PlatformSetupManager(mContext, this);
        mPlatformSetupManager.loadRating();
    }

    /**
     * Starts with Register disabled; only onAgreeChecked(true) enables it.
     */
    public void prepareUi() {
        if (isViewAttached()) {
            getView().setEnabledReristrationButton(false);
        }
    }

    public void setChannelId(int channelId) {
        this.mChannelId = channelId;
    }

    public void onRegisterClicked(String name, String site) {
        // The checks short-circuit in this order, so only the first failing one shows its message.
        // For example, a missing rating hides problems with the name.
        if (checkRatingValid() && checkNameValid(name) && checkSiteValid(site) && checkChannelIdValid()) {
            if (isViewAttached()) {
                getView().showProgress();
                // Disabling the button while the request runs blocks a second submission; the
                // failure handler re-enables it.
                getView().setEnabledReristrationButton(false);
            }
            PlatformSetupRequest platformSetupRequest = new PlatformSetupRequest();
            platformSetupRequest.setName(name);
            platformSetupRequest.setWebsite(site);
            platformSetupRequest.setRatingId(mCurrentRatingModel.getId());
            mPlatformSetupManager.sendData(mChannelId, platformSetupRequest);
        }
    }

    private boolean checkChannelIdValid() {
        boolean result = true;
        if (mChannelId <= 0) {
            if (isViewAttached()) {
                getView().showMessageAboutEmptyData(mContext.getString(R.string.platform_setup_empty_channelId));
            }
            result = false;
        }
        return result;
    }

    private boolean checkRatingValid() {
        boolean result = true;
        if (mCurrentRatingModel == null) {
            if (isViewAttached()) {
                getView().showMessageAboutEmptyData(mContext.getString(R.string.platform_setup_empty_rating));
            }
            result = false;
        }
        return result;
    }

    private boolean checkNameValid(String name) {
        boolean result = true;
        // Needs at least two characters: "A" fails, and so does null, which would otherwise throw
        // on length().
        if (name == null || name.length() < 2) {
            if (isViewAttached()) {
                getView().showMessageAboutEmptyData(mContext.getString(R.string.platform_setup_empty_name));
            }
            result = false;
        }
        return result;
    }

    private boolean checkSiteValid(String site) {
        boolean result = true;
        if (site == null || site.length() < 2) {
            if (isViewAttached()) {
                getView().showMessageAboutEmptyData(mContext.getString(R.string.platform_setup_empty_site));
            }
            result = false;
        }
        return result;
    }

    /**
     * Opens the system image picker with request code 1; the cast means mContext must be an
     * Activity.
     */
    public void onChooseImageClicked() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        ((Activity) mContext).startActivityForResult(photoPickerIntent, 1);
    }

    public void onRatingClicked() {
        if (isViewAttached()) {
            getView().showRatingDialog(ratingModelsToStrings(mRatingModels));
        }
    }

    public void onRatingSelected(String selected) {
        if (isViewAttached()) {
            getView().setCurrentRating(selected);
            // The match is stored only while a view is attached; a selection that arrives after
            // detach leaves the previous rating in place.
            mCurrentRatingModel = findCurrentRating(mRatingModels, selected);
        }
    }

    private List<String> ratingModelsToStrings(List<RatingModel> ratingModels) {
        List<String> result;
        if (ratingModels == null || ratingModels.isEmpty()) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (RatingModel rating : ratingModels) {
                result.add(rating.getName());
            }
        }
        return result;
    }

    /**
     * Returns the first model whose name equals the selected text, or null when none match or no
     * ratings are loaded; a null model keeps registration blocked.
     */
    private RatingModel findCurrentRating(List<RatingModel> ratingModels, String oldCurrentRatingName) {
        if (ratingModels == null || ratingModels.isEmpty()) {
            return null;
        } else {
            for (RatingModel ratingModel : ratingModels) {
                if (oldCurrentRatingName.equals(ratingModel.getName())) {
                    return ratingModel;
                }
            }
        }
        return null;
    }

    public void onAgreeChecked(boolean checked) {
        getView().setEnabledReristrationButton(checked);
    }

    @Subscribe
    public void onEvent(PlatformImageSelectedEvent anyEvent) {
        File incomeImage = new File(getRealPathFromURI(anyEvent.getUri()));
        mPlatformSetupManager.uploadFile(incomeImage, mChannelId);
        if (isViewAttached()) {
            getView().setSelectedImage(anyEvent.getUri());
        }
    }

    /**
     * Reads the first row's MediaStore DATA column through the content resolver. It falls back to
     * the URI's own path when the query returns no cursor, no rows or no such column. The cursor
     * is closed in finally, even if reading throws.
     */
    protected String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = mContext.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
            if (result == null) {
                result = contentURI.getPath();
            }
        }
        return result;
    }

    @Override
    public void platformSetupSuccess() {
        UserStateEvent newEvent = new UserStateEvent(UserStateEvent.State.Authorized);
        // Success is broadcast as an Authorized user state on the default EventBus, then the
        // platform's content opens as after a log-in.
        EventBus.getDefault().post(newEvent);
        if (isViewAttached()) {
            getView().hideProgress();
            openRootFragment(PlatformFragment.class, null);
        }
    }

    @Override
    public void platformSetupFail() {
        // A failed setup reuses the rating-failure handler, which hides progress, shows "Fail
        // setup" and re-enables Register so the user can retry.
        ratingsLoadFail();
    }

    @Override
    public void ratingsLoaded(List<RatingModel> ratingModel) {
        this.mRatingModels = ratingModel;
    }

    @Override
    public void ratingsLoadFail() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showMessageAboutEmptyData("Fail setup");
            getView().setEnabledReristrationButton(true);
        }
    }

    @Override
    public void imageLoaded() {

    }

    @Override
    public void imageLoadFailed() {

    }
}
