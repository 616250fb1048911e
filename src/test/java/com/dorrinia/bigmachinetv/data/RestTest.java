/*
 * Checks the app's REST layer against the test backend in two ways: a manager's asynchronous load,
 * which must report back on the main looper, and direct synchronous Retrofit calls, whose
 * Authorization header follows TokenValidator's ranking. The token test builds up stored state in
 * order: no token, then an app token saved from an auth call, then a user token after log-in, then
 * that user token moved into the past. Each step relies on the preferences left by the one before.
 * profileError shares the 401 check and reads the message out of the error body.
 */
package com.dorrinia.bigmachinetv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.data.models.AboutModel;
import com.dorrinia.bigmachinetv.data.models.TokenModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.requests.AuthRequestModel;
import com.dorrinia.bigmachinetv.data.models.responses.BaseResponseModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;
import com.dorrinia.bigmachinetv.logic.managers.AboutUsManager;
import com.dorrinia.bigmachinetv.utils.Constants;
import com.dorrinia.bigmachinetv.utils.PreferencesUtils;
import com.dorrinia.bigmachinetv.utils.TokenValidator;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class RestTest extends AppTestBase {

    /** A manager's request goes to the stand-in on loopback; the parsed answer reaches the listener on the main looper. */
    @Test
    public void managerAnswersOnMainLooperWithParsedEnvelope() {
        // The callbacks only record into these lists. The assertions run afterwards on the test's
        // own thread, once waitFor sees an entry.
        List<String> contents = new ArrayList<>();
        List<Boolean> onMainLooper = new ArrayList<>();
        new AboutUsManager(context(), new AboutUsManager.AboutUsListener() {
            @Override
            public void onDataLoaded(AboutModel aboutModel) {
                onMainLooper.add(Looper.myLooper() == Looper.getMainLooper());
                contents.add(aboutModel.getContent());
            }

            @Override
            public void onLoadFailed() {
                onMainLooper.add(Looper.myLooper() == Looper.getMainLooper());
                // A failure still adds an entry, so the wait ends at once instead of running until
                // it times out.
                contents.add(null);
            }
        }).loadData();

        waitFor("the listener", () -> !contents.isEmpty());
        // Equality with a one-element list demands exactly one callback, and that it ran on the
        // main looper.
        assertEquals(List.of(true), onMainLooper);
        assertTrue(contents.get(0), contents.get(0).contains("Lantern TV brings live music"));
    }

    /** The service sends the valid user token, else the valid app token, else nothing, as TokenValidator rules. */
    @Test
    public void tokenRuleUserOverAppOverNone() throws Exception {
        // Nothing is stored yet, so the profile call goes out with no Authorization header and is
        // refused.
        assertEquals(TokenValidator.EMPTY_TOKEN, TokenValidator.checkToken(context()));
        assertEquals("Please sign in: no Authorization header", profileError());

        AuthRequestModel auth = new AuthRequestModel();
        auth.setPlatformId(Constants.PLATFORM_ID_NATIVE);
        auth.setClientSecret(Constants.CLIENT_SECRET_KEY);
        // execute() runs the auth call synchronously. Saving the returned app token is what moves
        // checkToken to APP_TOKEN.
        PreferencesUtils.saveAppToken(context(),
                RestServiceFactory.getApiService(context()).auth(auth).execute().body().getData().getAppToken());
        assertEquals(TokenValidator.APP_TOKEN, TokenValidator.checkToken(context()));
        assertEquals("Please sign in: the token is not a valid user token", profileError());

        // The app token saved earlier stays stored, so after log-in the user token has to outrank
        // it.
        logInSeededUser();
        assertEquals(TokenValidator.USER_TOKEN, TokenValidator.checkToken(context()));
        Response<BaseResponseModel<ProfileModel>> profile = RestServiceFactory.getApiService(context()).getProfile().execute();
        assertEquals(200, profile.code());
        assertEquals("Rowan Hale", profile.body().getData().getUserName());

        TokenModel expired = PreferencesUtils.restoreUserToken(context());
        // An expiry one second before now makes the user token invalid. checkToken then falls back
        // to the app token still saved, so expiry, not mere presence, decides.
        expired.setExpiresIn(System.currentTimeMillis() - 1000);
        PreferencesUtils.saveUserToken(context(), expired);
        assertEquals(TokenValidator.APP_TOKEN, TokenValidator.checkToken(context()));
        assertEquals("Please sign in: the token is not a valid user token", profileError());
    }

    /** The message of the error envelope the stand-in answers a user-only call with. */
    private static String profileError() throws Exception {
        Response<BaseResponseModel<ProfileModel>> response = RestServiceFactory.getApiService(context()).getProfile().execute();
        // The status is checked before reading errorBody, so a wrong code fails here rather than
        // while parsing a missing body.
        assertEquals(401, response.code());
        // The raw BaseResponseModel class is enough because only the envelope's message is read.
        return new Gson().fromJson(response.errorBody().string(), BaseResponseModel.class).getMessage();
    }
}
