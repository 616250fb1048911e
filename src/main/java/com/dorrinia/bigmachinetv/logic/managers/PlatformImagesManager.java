/*
 * Loads the image set for one platform and reports it to a listener. loadImages enqueues the
 * request asynchronously, and onResponse hands the reply to handleResponse, which either delivers
 * the unwrapped data or reports a failure. Transport errors skip handleResponse and report the
 * failure directly from onFailure. Each call is independent, and the manager holds only the
 * context and the listener.
 */
package com.dorrinia.bigmachinetv.logic.managers;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.models.responses.PlatformImagesResponseModel;
import com.dorrinia.bigmachinetv.data.network.DorriNiaRestService;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformImagesManager {
    private Context mContext;
    /**
     * If this is null, both the response and the failure path return without doing anything.
     */
    private PlatformImagesManagerListener mPlatformImagesManagerListener;

    public PlatformImagesManager(Context context, PlatformImagesManagerListener platformImagesManagerListener) {
        this.mContext = context;
        this.mPlatformImagesManagerListener = platformImagesManagerListener;
    }

    /**
     * platformId is not checked, so zero or a negative id is sent to the same endpoint as any
     * other value.
     */
    public void loadImages(int platformId) {
        DorriNiaRestService restService = RestServiceFactory.getApiService(mContext);
        Call<BaseResponseModel<PlatformImagesResponseModel>> call = restService.getPlatformImages(platformId);
        call.enqueue(new Callback<BaseResponseModel<PlatformImagesResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PlatformImagesResponseModel>> call, Response<BaseResponseModel<PlatformImagesResponseModel>> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PlatformImagesResponseModel>> call, Throwable t) {
                if (mPlatformImagesManagerListener != null) {
                    mPlatformImagesManagerListener.onLoadImagesFailed();
                }
            }
        });
    }

    private void handleResponse(Response<BaseResponseModel<PlatformImagesResponseModel>> response) {
        if (mPlatformImagesManagerListener != null) {
            // Only the data object itself is checked; its fields are not inspected, so the
            // listener must handle any nulls inside it.
            if (response != null && response.body() != null && response.body().getData() != null) {
                mPlatformImagesManagerListener.onImagesLoaded(response.body().getData());
            } else {
                mPlatformImagesManagerListener.onLoadImagesFailed();
            }
        }

    }

    public interface PlatformImagesManagerListener {
        void onImagesLoaded(PlatformImagesResponseModel platformImagesResponseModel);

        void onLoadImagesFailed();
    }
}
