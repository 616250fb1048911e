/*
 * Wraps the profile endpoints (reference lists, personal info, education entries and work entries)
 * as asynchronous Retrofit calls whose results all go to one ProfileManagerListener. Each public
 * method gets a service from the stored context, enqueues one request, and routes the reply either
 * inline or through a private handler that picks a success or a failure callback. Every failure
 * path first calls StaticUtils.handleRestError and then notifies the listener. It passes the
 * response when one arrived, or only the context when the request never completed. Calls are
 * independent, so several may be in flight at once and their callbacks arrive in whatever order
 * the server answers.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.profile.DeleteEducationRequest;
import com.dorrinia.bigmachinetv.data.models.profile.DeleteWorkRequest;
import com.dorrinia.bigmachinetv.data.models.profile.EducationLIstRequest;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileEducationModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileInfoModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileListsData;
import com.dorrinia.bigmachinetv.data.models.profile.WorkModel;
import com.dorrinia.bigmachinetv.data.models.profile.WorksListRequest;
import com.dorrinia.bigmachinetv.data.models.requests.ProfileInfoUpdateRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.EducationResponse;
import com.dorrinia.bigmachinetv.data.models.responses.WorksResponse;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.utils.StaticUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInfoManager {

    /**
     * Shared by every request to build the service and by every error path for
     * StaticUtils.handleRestError.
     */
    Context mContext;
    ProfileManagerListener mProfileManagerListener;

    public ProfileInfoManager(Context context, ProfileManagerListener profileManagerListener) {
        this.mContext = context;
        this.mProfileManagerListener = profileManagerListener;
    }

    /**
     * Loads the reference lists as one ProfileListsData object. The lists are passed to the
     * listener whole, without unwrapping any inner field.
     */
    public void loadLists() {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ProfileListsData>> call = apiService.getProfileLists();
        call.enqueue(new Callback<BaseResponseModel<ProfileListsData>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ProfileListsData>> call,
                                   Response<BaseResponseModel<ProfileListsData>> response) {
                if (mProfileManagerListener != null) {
                    // Retrofit gives a null body for non-2xx replies, so HTTP errors land in the
                    // else branch together with envelopes that carry no data.
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        mProfileManagerListener.onListsLoaded(response.body().getData());
                    } else {
                        // The response is passed on so the error helper can inspect the failed
                        // reply before the listener is told.
                        StaticUtils.handleRestError(response, mContext);
                        mProfileManagerListener.onListsLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ProfileListsData>> call, Throwable t) {
                // Reached when no HTTP response exists at all, for example a network or conversion
                // failure, so only the context can be passed.
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onListsLoadFailed();
            }
        });
    }

    /**
     * Fetches the user's personal info. On success the listener receives the envelope's data as a
     * ProfileInfoModel.
     */
    public void loadProfilePersonalInfo() {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<ProfileInfoModel>> call = apiService.getProfileInfo();
        call.enqueue(new Callback<BaseResponseModel<ProfileInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<ProfileInfoModel>> call,
                                   Response<BaseResponseModel<ProfileInfoModel>> response) {
                if (mProfileManagerListener != null) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        mProfileManagerListener.onPersonalInfoLoaded(response.body().getData());
                    } else {
                        StaticUtils.handleRestError(response, mContext);
                        mProfileManagerListener.onPersonalInfoLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<ProfileInfoModel>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onPersonalInfoLoadFailed();
            }
        });
    }

    /**
     * Fetches the education entries. The reply is delegated to handleEducation, which unwraps the
     * list.
     */
    public void loadProfileEducation() {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<EducationResponse>> call = apiService.getEducation();
        call.enqueue(new Callback<BaseResponseModel<EducationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<EducationResponse>> call,
                                   Response<BaseResponseModel<EducationResponse>> response) {
                // All HTTP outcomes, successful or not, go through handleEducation, so its null
                // checks decide success.
                handleEducation(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<EducationResponse>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onEducationsLoadFailed();
            }
        });
    }

    private void handleEducation(Response<BaseResponseModel<EducationResponse>> response) {
        if (mProfileManagerListener != null) {
            // Success needs a non-null list inside the data object, not just the data object
            // itself. A reply whose data lacks the list is treated as a failure.
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getData().getEducations() != null) {
                mProfileManagerListener.onEducationsLoaded(response.body().getData().getEducations());
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onEducationsLoadFailed();
            }
        }
    }

    /**
     * Fetches the work entries. It mirrors loadProfileEducation but unwraps getWorkModelList
     * instead.
     */
    public void loadProfileWorks() {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<WorksResponse>> call = apiService.getWorks();
        call.enqueue(new Callback<BaseResponseModel<WorksResponse>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<WorksResponse>> call,
                                   Response<BaseResponseModel<WorksResponse>> response) {
                handleWorks(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<WorksResponse>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onWorksLoadFailed();
            }
        });
    }

    /**
     * Success requires the work list itself to be present. A reply carrying data without the list
     * counts as a failure.
     */
    private void handleWorks(Response<BaseResponseModel<WorksResponse>> response) {
        if (mProfileManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getData().getWorkModelList() != null) {
                mProfileManagerListener.onWorksLoaded(response.body().getData().getWorkModelList());
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onWorksLoadFailed();
            }
        }
    }

    /**
     * Sends the edited personal info. The reply has no payload, so success is decided by
     * handleInfo from the envelope status.
     */
    public void updatePersonalInfo(ProfileInfoUpdateRequest infoUpdateRequest) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<Void>> call = apiService.updateProfileInfo(infoUpdateRequest);
        call.enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleInfo(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onPersonalInfoUpdateFailed();
            }
        });
    }

    private void handleInfo(Response<BaseResponseModel<Void>> response) {
        if (mProfileManagerListener != null) {
            // Success requires the envelope's own code field to equal 200 as well as an HTTP
            // success. For example, an HTTP 200 reply whose body code is 400 still reports
            // onPersonalInfoUpdateFailed.
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getCode() == 200) {
                mProfileManagerListener.onPersonalInfoUpdated();
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onPersonalInfoUpdateFailed();
            }
        }
    }

    /**
     * Saves the education list in one request. Completion is signalled without data, so callers
     * must reload with loadProfileEducation to see the stored entries.
     */
    public void saveEducation(EducationLIstRequest educationListRequest) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<Void>> call = apiService.saveEducation(educationListRequest);
        call.enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleEducation2(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onEducationUpdateFailed();
            }
        });
    }

    /**
     * Applies the same envelope-code-200 rule as handleInfo, but reports to the education-update
     * callbacks.
     */
    private void handleEducation2(Response<BaseResponseModel<Void>> response) {
        if (mProfileManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getCode() == 200) {
                mProfileManagerListener.onEducationUpdated();
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onEducationUpdateFailed();
            }
        }
    }



    /**
     * Saves the work list through the updateWorks endpoint. Completion is signalled without data,
     * just as in saveEducation.
     */
    public void saveWork(WorksListRequest worksListRequest) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<Void>> call = apiService.updateWorks(worksListRequest);
        call.enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleWork2(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onWorksUpdateFailed();
            }
        });
    }

    /**
     * Applies the same envelope-code-200 rule, reporting to the works-update callbacks.
     */
    private void handleWork2(Response<BaseResponseModel<Void>> response) {
        if (mProfileManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getCode() == 200) {
                mProfileManagerListener.onWorksUpdated();
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onWorksUpdateFailed();
            }
        }
    }

    /**
     * Deletes one education entry. The request object is captured by the callback so its id can be
     * echoed back to the listener.
     */
    public void deleteEducation(DeleteEducationRequest deleteEducationRequest) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<Void>> call = apiService.deleteEducation(deleteEducationRequest);
        call.enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                // The request, not the response, supplies the id, so the listener learns which
                // entry was affected even when the reply is empty.
                handleDeleteEducation(response, deleteEducationRequest);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                // The id is reported on failure too. For example, a timed-out delete of entry 7
                // yields onEducationDeletedFailed(7), so the UI can restore that row.
                mProfileManagerListener.onEducationDeletedFailed(deleteEducationRequest.getEducationId());
            }
        });
    }

    /**
     * Reports the education id from the request after applying the envelope-code-200 rule used by
     * the other write handlers.
     */
    private void handleDeleteEducation(Response<BaseResponseModel<Void>> response, DeleteEducationRequest deleteEducationRequest) {
        if (mProfileManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getCode() == 200) {
                mProfileManagerListener.onEducationDeleted(deleteEducationRequest.getEducationId());
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onEducationDeletedFailed(deleteEducationRequest.getEducationId());
            }
        }
    }

    /**
     * Deletes one work entry. It mirrors deleteEducation but echoes getJobId from the request.
     */
    public void deleteWork(DeleteWorkRequest deleteWorkRequest) {
        DorriNiaRestService apiService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<Void>> call = apiService.deleteWork(deleteWorkRequest);
        call.enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                handleDeleteWork(response, deleteWorkRequest);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                StaticUtils.handleRestError(mContext);
                mProfileManagerListener.onWorkDeletedFailed(deleteWorkRequest.getJobId());
            }
        });
    }

    /**
     * Reports the job id from the request on both outcomes, applying the same envelope-code-200
     * rule.
     */
    private void handleDeleteWork(Response<BaseResponseModel<Void>> response, DeleteWorkRequest deleteWorkRequest) {
        if (mProfileManagerListener != null) {
            if (response != null && response.body() != null && response.body().getData() != null
                    && response.body().getCode() == 200) {
                mProfileManagerListener.onWorkDeleted(deleteWorkRequest.getJobId());
            } else {
                StaticUtils.handleRestError(response, mContext);
                mProfileManagerListener.onWorkDeletedFailed(deleteWorkRequest.getJobId());
            }
        }
    }

    //region Listener

    public interface ProfileManagerListener {
        /**
         * Callbacks come in success/failure pairs, one pair per public method. Every request ends
         * in exactly one callback of its pair.
         */
        void onListsLoaded(ProfileListsData profileLists);
        void onListsLoadFailed();

        void onPersonalInfoLoaded(ProfileInfoModel profileInfoModel);
        void onPersonalInfoLoadFailed();

        void onEducationsLoaded(List<ProfileEducationModel> educations);
        void onEducationsLoadFailed();

        void onWorksLoaded(List<WorkModel> works);
        void onWorksLoadFailed();

        void onPersonalInfoUpdated();
        void onPersonalInfoUpdateFailed();

        void onEducationUpdated();
        void onEducationUpdateFailed();

        void onWorksUpdated();
        void onWorksUpdateFailed();

        /**
         * The ids are boxed Integer values taken straight from the delete request objects,
         * unchanged.
         */
        void onEducationDeleted(Integer educationId);
        void onEducationDeletedFailed(Integer educationId);

        void onWorkDeleted(Integer jobId);
        void onWorkDeletedFailed(Integer jobId);
    }

    //endregion
}
