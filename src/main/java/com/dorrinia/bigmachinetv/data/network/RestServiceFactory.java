/*
 * Caches one Retrofit client for the API, and every request it sends carries the token chosen when
 * that client was built. getApiService builds the client on its first call.
 * recreateServiceAfterAuth replaces it, so later callers get the new token, while callers still
 * holding the old instance keep sending the old one. Both methods are synchronized on the class,
 * so two threads cannot build the cache at the same time.
 */
package com.dorrinia.bigmachinetv.data.network;

import android.content.Context;

import com.dorrinia.bigmachinetv.BuildConfig;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.TokenValidator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one DorriNiaRestService the managers share. The auth token is read when the service
 * is built, so saving a token must be followed by recreateServiceAfterAuth.
 */
public final class RestServiceFactory {

    /**
     * Shared by all callers; null until the first getApiService or recreateServiceAfterAuth call.
     */
    private static DorriNiaRestService sApiService;

    private RestServiceFactory() {
    }

    public static synchronized DorriNiaRestService getApiService(Context context) {
        if (sApiService == null) {
            sApiService = createService(context);
        }
        return sApiService;
    }

    public static synchronized void recreateServiceAfterAuth(Context context) {
        sApiService = createService(context);
    }

    /**
     * Sends the token TokenValidator picks: a valid user token, else a valid app token, else none.
     */
    private static DorriNiaRestService createService(Context context) {
        int tokenKind = TokenValidator.checkToken(context);
        // The token string is captured once here, so the interceptor keeps sending it even if the
        // stored tokens change later.
        final String authToken = tokenKind == TokenValidator.USER_TOKEN ? PreferencesUtils.restoreUserToken(context).getToken()
                : tokenKind == TokenValidator.APP_TOKEN ? PreferencesUtils.restoreAppToken(context).getToken() : null;

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // With no valid token, requests go out with no Authorization header at
                        // all, rather than with an empty bearer value.
                        if (authToken != null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + authToken).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DorriNiaRestService.class);
    }
}
