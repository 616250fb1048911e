/*
 * Loads, pages and edits the persons attached to one vine, calling the REST service through
 * Retrofit callbacks and pushing the results to the attached VinePersonMvp view. One isLoading
 * flag gates every request: paging, delete, fetching the type catalogue and edit. While one call
 * is in flight, any other trigger is dropped rather than queued. Delete and edit arrive as
 * EventBus events; on success each clears the cached list, reloads from offset zero and posts
 * OnUpdateVinesList. Editing needs the full type catalogue first, which is fetched once and then
 * kept in vineTypes for later dialogs.
 */
package com.dorrinia.bigmachinetv.logic.presentor;

import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.VineIdNameType;
import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;
import com.dorrinia.bigmachinetv.data.models.requests.VineDeleteRequest;
import com.dorrinia.bigmachinetv.data.models.requests.VineEditRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VinePersonResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.VineType;
import com.dorrinia.bigmachinetv.data.models.responses.VineTypesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.VinePersonMvp;
import com.dorrinia.bigmachinetv.utils.StaticUtils;
import com.dorrinia.bigmachinetv.utils.events.OnUpdateVinesList;
import com.dorrinia.bigmachinetv.utils.events.OnVineDelete;
import com.dorrinia.bigmachinetv.utils.events.OnVineEditClicked;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VineFragmentPresenter extends
        BaseListPresentor<VineItemPersonModel, VinePersonMvp> {

    /**
     * Vine whose persons are shown; loadData stores it so onScrollToEnd and the reloads after
     * delete or edit reuse it.
     */
    private int mVineId;
    /**
     * Page size sent to the server with each person request.
     */
    private static final int LIMIT = 10;
    /**
     * Set before any request is enqueued and cleared in every response and failure callback; while
     * it is true, new requests of any kind are ignored.
     */
    private boolean isLoading = false;
    /**
     * Person remembered while the type catalogue is fetched, then handed to editViner when the
     * catalogue arrives.
     */
    private VineItemPersonModel vinerToEdit;
    private VineItemPersonModel newVineToUpdate;
    /**
     * Type catalogue from the server, null until first fetched; after that, edits open the dialog
     * directly. Its order defines the dialog item indices.
     */
    private ArrayList<VineType> vineTypes;
    public VineFragmentPresenter(
            BaseFragmentNavigatorActivity drawerNavigatorActivity) {
        super(drawerNavigatorActivity);
    }

    @Override
    public void onScrollToEnd() {
        // Requests the next page for the same vine; the offset is the count already cached, so
        // after two full pages of 10 it asks for offset 20.
        loadData(mVineId);
    }

    public void loadData(int vineId) {
        // Stored even when the request below is skipped because another call is running.
        this.mVineId = vineId;
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showProgress();
            }
            DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
            // The offset is getData().size(), so a cleared list restarts from the first page.
            Call<BaseResponseModel<VinePersonResponseModel>> call = restService.getVinePersons(0, vineId, LIMIT, getData().size(), "");
            call.enqueue(new Callback<BaseResponseModel<VinePersonResponseModel>>() {
                @Override
                public void onResponse(Call<BaseResponseModel<VinePersonResponseModel>> call, Response<BaseResponseModel<VinePersonResponseModel>> response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Call<BaseResponseModel<VinePersonResponseModel>> call, Throwable t) {
                    Log.i("mTAG", "onFailed vines");
                    isLoading = false;
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().onVinesFailed();
                    }
                }
            });
        }
    }

    private void handleResponse(Response<BaseResponseModel<VinePersonResponseModel>> response) {
        Log.i("mTAG", "onResponse vines");
        // Cleared before the view check so paging can resume even when no view is attached.
        isLoading = false;
        if (isViewAttached()) {
            if (response == null
                    || response.body() == null
                    || response.body().getData() == null
                    || response.body().getData().getItems() == null) {
                getView().onVinesFailed();
                return;
            }
            // The view receives only the new page while the cached list grows by it; if no view is
            // attached the page is neither shown nor cached, so the next request asks for the same
            // offset again.
            getView().showData(response.body().getData().getItems());
            getData().addAll(response.body().getData().getItems());
        }
    }

    /**
     * Deletes on the server the person carried by the event.
     */
    @Subscribe
    public void onEvent(OnVineDelete onVineDelete) {
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showProgress();
            }
            VineDeleteRequest request = new VineDeleteRequest(onVineDelete.getItemPersonModel().getId());
            DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
            Call<BaseResponseModel<Void>> call = restService.deleteVine(request);
            call.enqueue(new Callback<BaseResponseModel<Void>>() {

                @Override
                public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                    // Cleared first so the loadData call below is not blocked by this request's
                    // own flag.
                    isLoading = false;
                    if (response == null
                            || response.body() == null
                            || response.body().getData() == null) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                        StaticUtils.handleRestError(response, mContext);
                        return;
                    }
                    // Emptying the cache resets the paging offset to zero, so the reload replaces
                    // the list instead of appending to it.
                    getData().clear();
                    loadData(mVineId);
                    // Lets subscribers such as VinesListPresentor rebuild their own list.
                    EventBus.getDefault().post(OnUpdateVinesList.UPDATE);
                }

                @Override
                public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                    isLoading = false;
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    StaticUtils.handleRestError(mContext);
                }
            });
        }
    }

    /**
     * Opens the type editor for a person; the first time, the catalogue is fetched and the dialog
     * opens from that request's callback.
     */
    @Subscribe
    public void onEvent(OnVineEditClicked onVineEdit) {
        // first get all vine types from server
        if (vineTypes == null) {
            getVineTypesFromServer();
            // If another request is running, no fetch starts and the person is only remembered
            // here.
            vinerToEdit = onVineEdit.getItem();
        } else {
            editViner(onVineEdit.getItem());
        }


    }

    private void getVineTypesFromServer() {
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showProgress();
            }
            DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
            Call<BaseResponseModel<VineTypesResponseModel>> call = restService.getVineTypes();
            call.enqueue(new Callback<BaseResponseModel<VineTypesResponseModel>>() {
                @Override
                public void onResponse(Call<BaseResponseModel<VineTypesResponseModel>> call, Response<BaseResponseModel<VineTypesResponseModel>> response) {
                    isLoading = false;
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    if (response == null
                            || response.body() == null
                            || response.body().getData() == null
                            || response.body().getData().getVineTypes() == null) {
                        StaticUtils.handleRestError(response, mContext);
                        return;
                    }
                    // The cast needs the returned list to be an ArrayList, otherwise it throws
                    // ClassCastException.
                    vineTypes = (ArrayList<VineType>) response.body().getData().getVineTypes();
                    // Opens the dialog for the person remembered in onEvent.
                    editViner(vinerToEdit);
                }

                @Override
                public void onFailure(Call<BaseResponseModel<VineTypesResponseModel>> call, Throwable t) {
                    isLoading = false;
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    StaticUtils.handleRestError(mContext);
                }
            });
        }
    }

    /**
     * Names of the types a given person already has, in that person's order.
     */
    protected ArrayList<String> getArrayTypes(VineItemPersonModel viner) {
        final ArrayList<String> types = new ArrayList<>();
        for (VineIdNameType vine : viner.getTypes()) {
            types.add(vine.getName());
        }
        return types;
    }

    /**
     * Dialog labels in vineTypes order, so dialog item i stands for vineTypes.get(i); requires
     * vineTypes to be non-null.
     */
    private ArrayList<String> getAllArrayTypes() {
        final ArrayList<String> types = new ArrayList<>();
        for (VineType vineType : vineTypes) {
            types.add(vineType.getName());
        }
        return types;
    }

    /**
     * Shows a multi-choice dialog of all types with the person's current types pre-checked.
     * Confirming builds a fresh model holding only the id and the chosen type ids and sends it
     * through onVineEdit.
     */
    private void editViner(final VineItemPersonModel viner) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.vine_edit_title)
                .content(String.format(mContext.getString(R.string.vine_edit_content), viner.getOwner()))
                .items(getAllArrayTypes())
                .contentColor(mContext.getResources().getColor(R.color.black))
                .itemsColor(mContext.getResources().getColor(R.color.black))
                .widgetColor(mContext.getResources().getColor(R.color.playerPriceColor))
                .itemsCallbackMultiChoice(getSelectedTypes(vineTypes, viner.getTypes()), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        Log.i("mTAG", "onSelection");
                        // A new model rather than the shown one, so the displayed item is not
                        // changed until the reload.
                        newVineToUpdate = new VineItemPersonModel();
                        newVineToUpdate.setId(viner.getId());
                        newVineToUpdate.setTypes(new ArrayList<VineIdNameType>());
                        for (int x = 0; x < which.length; x++) {
                            Log.i("mTAG", which[x] + "");
                            // Each selected index maps back to a type id through vineTypes; with
                            // catalogue ids [3, 5, 8], selecting indices 0 and 2 sends types 3 and
                            // 8.
                            newVineToUpdate.getTypes().add(new VineIdNameType(vineTypes.get(which[x]).getId()));
                        }
                        onVineEdit(newVineToUpdate);
                        // Returning true lets the dialog accept the selection.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.i("mTAG", "on positive clicked");
                    }
                })
                .positiveText(R.string.vaine_dialog_done)
                .negativeText(R.string.vine_negative)
                .show();
    }

    /**
     * Turns the person's type ids into dialog indices by scanning the catalogue and recording the
     * position of each entry whose id matches any of them. With catalogue ids [3, 5, 8] and person
     * types [8, 3] it returns [0, 2], in catalogue order.
     */
    private Integer[] getSelectedTypes(ArrayList<VineType> vineAllTypes, List<VineIdNameType> types) {
        Integer[] checkedTypes = new Integer[types.size()];
        ArrayList<Integer> checkedTypesList = new ArrayList<>();
        for (VineType vineAll : vineAllTypes) {
            for (VineIdNameType vineLocal : types) {
                if (vineLocal.getId() == vineAll.getId()) {
                    checkedTypesList.add(vineAllTypes.indexOf(vineAll));
                    break;
                }
            }
        }
        checkedTypes = checkedTypesList.toArray(checkedTypes);
        return checkedTypes;
    }

    /**
     * Sends the chosen type ids for the person; success is handled like delete: clear the cache,
     * reload from offset zero and post OnUpdateVinesList.
     */
    public void onVineEdit(VineItemPersonModel newViner) {
        if (!isLoading) {
            isLoading = true;
            if (isViewAttached()) {
                getView().showProgress();
            }
            VineEditRequest request = new VineEditRequest();
            request.setVineId(newViner.getId());
            request.setTypes(getVineTypes(newViner));
            DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
            Call<BaseResponseModel<Void>> call = restService.editVine(request);
            call.enqueue(new Callback<BaseResponseModel<Void>>() {

                @Override
                public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                    // Cleared before the reload below so loadData is not blocked.
                    isLoading = false;
                    if (response == null
                            || response.body() == null
                            || response.body().getData() == null) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                        StaticUtils.handleRestError(response, mContext);
                        return;
                    }
                    getData().clear();
                    loadData(mVineId);
                    EventBus.getDefault().post(OnUpdateVinesList.UPDATE);
                }

                @Override
                public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                    isLoading = false;
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    StaticUtils.handleRestError(mContext);
                }
            });
        }
    }

    /**
     * Copies the type ids into an int array, keeping list order, for the edit request.
     */
    private int[] getVineTypes(VineItemPersonModel viner) {
        int[] ids = new int[viner.getTypes().size()];
        for (int x = 0; x < viner.getTypes().size(); x++) {
            ids[x] = viner.getTypes().get(x).getId();
        }
        return ids;
    }
}
