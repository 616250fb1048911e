package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;
import com.dorrinia.bigmachinetv.data.models.requests.AuthRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.AuthResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PlatformImagesResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.managers.HomeManager;
import com.dorrinia.bigmachinetv.logic.managers.PlatformImagesManager;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.LoginFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.PlatformFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.RegistrationFragment;
import com.dorrinia.bigmachinetv.presentation.fragment.artist.ArtistsGlobalFragment;
import com.dorrinia.bigmachinetv.presentation.mvpviews.HomeFragmentMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.TokenValidator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen presenter. It picks the entry mode from the stored tokens, fetches an app token when
 * there is none, loads the featured artists and the platform logo, and routes the home screen's
 * buttons. Leaving the home screen for another fragment turns the swipe menu back on, which the
 * home screen turns off.
 */
public class HomeFragmentPresentor extends BasePresentor<HomeFragmentMvpView>
        implements HomeManager.HomeManagerListener, PlatformImagesManager.PlatformImagesManagerListener {

    /**
     * showError codes understood by HomeFragment.
     */
    private static final int ERROR_AUTH = 1;
    private static final int ERROR_ARTISTS = 3;

    private HomeManager mHomeManager = new HomeManager(mContext, this);
    private PlatformImagesManager mPlatformImagesManager = new PlatformImagesManager(mContext, this);
    private List<ArtistModel> mContentArtists;

    public HomeFragmentPresentor(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * A valid user token shows "view content", a valid app token shows Login and Register, and no
     * valid token at all asks for an app token first.
     */
    public void checkAuthApp() {
        if (isViewAttached()) {
            switch (TokenValidator.checkToken(mContext)) {
                case TokenValidator.USER_TOKEN:
                    getView().asUser();
                    break;
                case TokenValidator.APP_TOKEN:
                    getView().asAnonimUser();
                    break;
                default:
                    getView().withoutToken();
                    break;
            }
        }
    }

    /**
     * Fetches the app token for this build's platform and stores it; the screen then goes on as an
     * anonymous user.
     */
    public void doAuthApp() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        AuthRequestModel authRequestModel = new AuthRequestModel();
        authRequestModel.setPlatformId(Constants.PLATFORM_ID_NATIVE);
        authRequestModel.setClientSecret(Constants.CLIENT_SECRET_KEY);

        RestServiceFactory.getApiService(mContext).auth(authRequestModel).enqueue(new Callback<BaseResponseModel<AuthResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<AuthResponseModel>> call, Response<BaseResponseModel<AuthResponseModel>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAppToken() != null) {
                    PreferencesUtils.saveAppToken(mContext, response.body().getData().getAppToken());
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().asAnonimUser();
                    }
                } else {
                    onAuthFailed();
                    StaticUtils.handleRestError(response, mContext);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<AuthResponseModel>> call, Throwable t) {
                onAuthFailed();
            }
        });
    }

    private void onAuthFailed() {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showError(ERROR_AUTH);
        }
    }

    public void loadData() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        mHomeManager.loadFeatureArtists(Constants.getPlatformId());
        mPlatformImagesManager.loadImages(Constants.getPlatformId());
    }

    public List<ArtistModel> getContentArtists() {
        return mContentArtists;
    }

    public void setData(List<ArtistModel> contentArtists) {
        mContentArtists = contentArtists;
    }

    /**
     * Opens the artists screen on the tapped artist's channel; without an artist it opens on the
     * first one. The button visibility is not needed to choose the screen.
     */
    public void onChannelClicked(ArtistModel artistModel, int viewContentBtnVisibility) {
        Intent intent = new Intent(mContext, ArtistGlobalActivity.class);
        if (artistModel != null && artistModel.getChannelModel() != null) {
            intent.putExtra(ArtistsGlobalFragment.ARG_CURRENT_ARTIST_ID, artistModel.getChannelModel().getId());
        }
        mNavigationHandler.openActivity(intent, true);
        ((MainActivity) mContext).setOpenedOtherActivity(true);
    }

    public void onLoginClicked() {
        enableMenu(true);
        openFragment(LoginFragment.class, true, null);
    }

    public void onRegisterClicked() {
        enableMenu(true);
        openFragment(RegistrationFragment.class, true, null);
    }

    /**
     * The platform's content replaces the home screen as the new root.
     */
    public void onContentClicked() {
        enableMenu(true);
        openRootFragment(PlatformFragment.class, null);
    }

    @Override
    public void onArtistsLoaded(List<ArtistModel> artistModelList) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().updateHomeContent(artistModelList);
        }
    }

    @Override
    public void onLoadArtistsFailed() {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showError(ERROR_ARTISTS);
        }
    }

    /**
     * Platform settings are loaded by MainActivityPresentor, not here.
     */
    @Override
    public void onSettingsLoaded(SettingsResponseModel settingsResponseModel) {
    }

    @Override
    public void onSettingsFailed() {
    }

    @Override
    public void onImagesLoaded(PlatformImagesResponseModel platformImagesResponseModel) {
        if (isViewAttached()) {
            getView().onLogoPathLoaded(platformImagesResponseModel.getLogoImageUrl());
        }
    }

    @Override
    public void onLoadImagesFailed() {
    }
}
