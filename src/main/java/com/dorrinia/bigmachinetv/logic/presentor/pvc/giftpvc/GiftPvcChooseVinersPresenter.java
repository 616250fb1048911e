/*
 * Lets the user pick persons from a paged, searchable list fetched over Retrofit, then hands the
 * checked ones to other screens through EventBus. loadData(Bundle) first restores the ids already
 * chosen. Each page request asks for LIMIT items starting at the count already held, and
 * handleResponse marks items whose id is in that set before showing and storing them.
 * loadSearchData restarts paging for a new query, and onScrollToEnd continues with the last saved
 * one. isLoading and currentCall together keep at most one request live and make replies of
 * superseded calls be dropped.
 */
package com.dorrinia.bigmachinetv.logic.presentor.pvc.giftpvc;

import android.os.Bundle;
import android.util.Log;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VinePersonResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.presentor.BaseListPresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.pvc.GiftPvcVinersMvpView;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.OnVinersSelected;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftPvcChooseVinersPresenter extends BaseListPresentor<VineItemPersonModel, GiftPvcVinersMvpView> {

    /**
     * Bundle key under which the caller passes the integer ids of persons that should start
     * checked.
     */
    public static final String SELECTED_LIST = "selectedList";
    /**
     * Set when a request starts and cleared on its reply or failure, so repeated scroll-end calls
     * do not stack requests.
     */
    private boolean isLoading;
    /**
     * The only request whose reply is applied; replacing or nulling it makes older callbacks
     * return without effect.
     */
    private Call<BaseResponseModel<VinePersonResponseModel>> currentCall;
    private static final int LIMIT = 10;
    private List<Integer> listSelected = new ArrayList<>();
    private String savedSearchString;

    public GiftPvcChooseVinersPresenter(BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void onScrollToEnd() {
        // Reuses the query from the last loadSearchData so the next page belongs to the same
        // search; it stays null until a search is made.
        loadData(savedSearchString);
    }

    public void loadData(Bundle bundle) {
        if (bundle != null) {
            // Replaces the default empty list, so checks restored here apply to every page loaded
            // afterwards.
            listSelected = bundle.getIntegerArrayList(SELECTED_LIST);
        }
    }

    public void loadData(String searchedString) {
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showLoading();
            }
            getRequest(searchedString);
        }
    }

    private void getRequest(String searchedString) {
        // The offset is the number of items already held, so with LIMIT 10 the third page asks for
        // 10 items from offset 20.
        final Call<BaseResponseModel<VinePersonResponseModel>> request = RestServiceFactory.getApiService(mContext).getVinePersons(0, 0, LIMIT, getData().size(), searchedString);
        currentCall = request;
        request.enqueue(new Callback<BaseResponseModel<VinePersonResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<VinePersonResponseModel>> call, Response<BaseResponseModel<VinePersonResponseModel>> response) {
                // Retrofit still calls back for a cancelled or replaced call; comparing with
                // currentCall drops those stale results.
                if (request != currentCall) {
                    return;
                }
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<VinePersonResponseModel>> call, Throwable t) {
                if (request != currentCall) {
                    return;
                }
                Log.i("mTAG", "onFailed vines");
                isLoading = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                StaticUtils.handleRestError(mContext);
            }
        });
    }

    private void handleResponse(Response<BaseResponseModel<VinePersonResponseModel>> response) {
        Log.i("mTAG", "onResponse vines");
        if (isViewAttached()) {
            getView().hideLoading();
        }
        isLoading = false;
        if (isViewAttached()) {
            if (response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null) {
                List<VineItemPersonModel> list = response.body().getData().getItems();
                for (VineItemPersonModel vineItemPersonModel : list) {
                    // Checked state comes from the restored ids, not from the server.
                    vineItemPersonModel.setChecked(listSelected.contains(vineItemPersonModel.getId()));
                }
                ((GiftPvcVinersMvpView) getView()).showData(list);
                // Stored after showing so the next request's offset counts this page.
                getData().addAll(list);
            } else {
                StaticUtils.handleRestError(response, mContext);
            }
        }
    }

    public void onDoneClicked() {
        // Collects checked items from every loaded page, not only the visible ones.
        ArrayList<VineItemPersonModel> arrayListToSend = new ArrayList<>();
        for (VineItemPersonModel vineItemPersonModel : getData()) {
            if (vineItemPersonModel.isChecked()) {
                arrayListToSend.add(vineItemPersonModel);
            }
        }
        EventBus.getDefault().post(new OnVinersSelected(arrayListToSend));
        if (isViewAttached()) {
            getView().closeFragment();
        }
    }

    public void loadSearchData(String searchedString) {
        savedSearchString = searchedString;
        if (currentCall != null) {
            // Cancelling before clearing stops an old page from being appended after the list is
            // reset.
            currentCall.cancel();
            currentCall = null;
        }
        // Must be cleared here, since the cancelled call's failure is ignored and so would never
        // reset it.
        isLoading = false;
        if (isViewAttached()) {
            getView().clearData();
        }
        getData().clear();
        loadData(searchedString);
    }
}
