/*
 * Asks the API for the leadership list and passes it to the attached view, or hides loading and
 * reports the error. Both callbacks run after the request finishes, so each checks that a view is
 * still attached before touching it. The error reporting runs whether or not a view is attached.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.LeaderShipResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.LeaderSheepMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the leadership page. It loads the leadership list and hands it to the view.
 */
public class LeaderSheepPresenter extends BasePresentor<LeaderSheepMvpView> {

    public LeaderSheepPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    /**
     * Never calls showLoading; on success only showData is called, so hiding any spinner then
     * falls to the view.
     */
    public void getData() {
        RestServiceFactory.getApiService(mContext).getLeaderShip()
                .enqueue(new Callback<BaseResponseModel<LeaderShipResponseModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel<LeaderShipResponseModel>> call, Response<BaseResponseModel<LeaderShipResponseModel>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel<LeaderShipResponseModel>> call, Throwable t) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // The throwable is dropped; only the context reaches the shared error
                        // handler.
                        StaticUtils.handleRestError(mContext);
                    }
                });
    }

    private void handleResponse(Response<BaseResponseModel<LeaderShipResponseModel>> response) {
        // A gap at any level, from response to leadership list, sends the call down the error
        // branch; e.g. a successful status with no data still reports an error.
        if (response != null && response.body() != null && response.body().getData() != null
                && response.body().getData().getLeadership() != null) {
            if (isViewAttached()) {
                getView().showData(response.body().getData().getLeadership());
            }
        } else {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            StaticUtils.handleRestError(response, mContext);
        }
    }
}
