/*
 * Lists other platforms the user can switch to. loadPlatforms fetches them in one request through
 * the REST service and drops the platform currently stored in Constants. It then hands the rest to
 * the view. Choosing a platform stores its id and name in Constants and opens ArtistGlobalActivity
 * for it. Network failures and incomplete responses both go to StaticUtils.handleRestError.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.content.Intent;

import com.dorrinia.bigmachinetv.data.models.PlatformModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.ResponseOtherPlatforms;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.PlatformsMvpView;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformsPresenter extends BaseListPresentor<PlatformModel, PlatformsMvpView> {

    public PlatformsPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * All platforms come in one response, so reaching the end of the list loads nothing more.
     */
    @Override
    public void onScrollToEnd() {

    }

    public void loadPlatforms() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        restService.getOtherPlatforms().enqueue(new Callback<BaseResponseModel<ResponseOtherPlatforms>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ResponseOtherPlatforms>> call, Response<BaseResponseModel<ResponseOtherPlatforms>> response) {
                handleOnResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ResponseOtherPlatforms>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    private void handleOnResponse(Response<BaseResponseModel<ResponseOtherPlatforms>> response) {
        // Each link of the chain is checked, so a response with no body, no data or no item list
        // goes to the error handler instead of throwing.
        if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null) {
            List<PlatformModel> newPlatforms = deleteCurrentPlatformFromList(response.body().getData().getItems());
            if (isViewAttached()) {
                getView().showData(newPlatforms);
            }
        } else {
            StaticUtils.handleRestError(response, mContext);
        }
    }

    /**
     * Returns a new list without any entry whose id equals the current platform id; the input list
     * stays unchanged. For example, ids 3, 5 and 7 with current id 5 give 3 and 7.
     */
    private List<PlatformModel> deleteCurrentPlatformFromList(List<PlatformModel> data) {
        List<PlatformModel> newPlatforms = new ArrayList<>();
        for (PlatformModel platformModel : data) {
            if(platformModel.getId() != Constants.getPlatformId()){
                newPlatforms.add(platformModel);
            }
        }
        return newPlatforms;
    }

    public void onPlatformClicked(PlatformModel platformModel) {
        // Updates the global platform id and name before opening the activity, so later reads of
        // Constants, including deleteCurrentPlatformFromList, see the new platform.
        Constants.setPlatformId(platformModel.getId());
        Constants.setPlatformName(platformModel.getName());
        Intent intent = new Intent(mContext, ArtistGlobalActivity.class);
        intent.putExtra("platformId", platformModel.getId());
        mNavigationHandler.openActivity(intent, false);
    }
}
