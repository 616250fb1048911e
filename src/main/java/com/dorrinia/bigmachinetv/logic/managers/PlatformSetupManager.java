/*
 * Backs a platform setup flow with three independent asynchronous calls: loading the rating
 * choices, uploading an image file as a multipart request, and submitting the setup form. Each
 * reports through the one PlatformSetupListener given at construction. The upload and submit calls
 * judge success by the HTTP status alone, while the rating load inspects the body instead. Nothing
 * in this class makes one call wait for another, so callers decide the order.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.RatingModel;
import com.dorrinia.bigmachinetv.data.models.requests.PlatformSetupRequest;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.RatingResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformSetupManager {

    Context mContext;
    PlatformSetupListener mPlatformSetupListener;

    public PlatformSetupManager(Context context, PlatformSetupListener platformSetupListener){
        mContext = context;
        mPlatformSetupListener = platformSetupListener;
    }

    /**
     * One success and one failure callback for each of the three requests this manager makes.
     */
    public interface PlatformSetupListener{
        void ratingsLoaded(List<RatingModel> list);

        void ratingsLoadFail();

        void imageLoaded();

        void imageLoadFailed();

        void platformSetupSuccess();

        void platformSetupFail();
    }

    /**
     * An empty item list still counts as loaded; only a missing body, data or list reports
     * ratingsLoadFail.
     */
    public void loadRating() {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.getRatings().enqueue(new Callback<BaseResponseModel<RatingResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<RatingResponseModel>> call, Response<BaseResponseModel<RatingResponseModel>> response) {
                if(mPlatformSetupListener != null) {
                    if(response != null && response.body() != null && response.body().getData() != null && response.body().getData().getItems() != null){
                        mPlatformSetupListener.ratingsLoaded(response.body().getData().getItems());
                    }else{
                        mPlatformSetupListener.ratingsLoadFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<RatingResponseModel>> call, Throwable t) {
                if (mPlatformSetupListener != null) {
                    mPlatformSetupListener.ratingsLoadFail();
                }
            }
        });
    }

    /**
     * Sends photoFile as the multipart part named "file", using the file's own name as the
     * filename, together with a text description part for the target identified by id. OkHttp
     * reads the file when the request body is written, so the file must still exist after this
     * method returns.
     */
    public void uploadFile(File photoFile, int id){
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photoFile.getName(), requestFile1);
        String descriptionString = "hello, this is description speaking";
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), descriptionString);

        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.pushFile(id, description, body).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                // Success means an HTTP status of exactly 200; other 2xx codes such as 201 or 204
                // go to imageLoadFailed. The body is not inspected.
                if(response.code() == 200){
                    mPlatformSetupListener.imageLoaded();
                }else{
                    mPlatformSetupListener.imageLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                mPlatformSetupListener.imageLoadFailed();
            }
        });
    }


    /**
     * Submits the setup form for the given id; both arguments are passed to setPlatformSetup as
     * given.
     */
    public void sendData(Integer id, PlatformSetupRequest platformSetupRequest){
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);

        restService.setPlatformSetup(id, platformSetupRequest).enqueue(new Callback<BaseResponseModel<Void>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<Void>> call, Response<BaseResponseModel<Void>> response) {
                // As with the upload, only HTTP 200 counts as success, whatever the body contains.
                if(response.code() == 200){
                    mPlatformSetupListener.platformSetupSuccess();
                }else{
                    mPlatformSetupListener.platformSetupFail();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel<Void>> call, Throwable t) {
                mPlatformSetupListener.platformSetupFail();
            }
        });

    }



}
