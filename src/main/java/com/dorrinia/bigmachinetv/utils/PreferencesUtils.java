/*
 * Persists auth tokens, saved login fields and the platform name in one private SharedPreferences
 * file. Each token is stored as two keys, a string and a long expiry, which the restore methods
 * combine into a new TokenModel, falling back to the defaults when a key is missing. Saving an app
 * or user TokenModel writes both keys and then calls RestServiceFactory.recreateServiceAfterAuth.
 * The refresh token is saved through two separate public methods and triggers no recreation. Every
 * write uses apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.dorrinia.bigmachinetv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrinia.bigmachinetv.data.models.TokenModel;
import com.dorrinia.bigmachinetv.data.network.RestServiceFactory;

public class PreferencesUtils {

    /**
     * Every read and write opens this same file, so all keys below share one namespace; renaming
     * it would leave values already stored unreachable.
     */
    private static final String PREFERENCES = "public_vine_prefs";

    private static final String DEFAULT_TOKEN_VALUE = "";
    /**
     * Expiry reads as -1 when nothing has been stored for that token.
     */
    private static final long DEFAULT_EXPIRED_DATE_VALUE = -1;

    private static final String APP_TOKEN = "application_token";
    private static final String APP_TOKEN_EXPIRED = "application_token_expired";

    private static final String USER_TOKEN = "user_token";
    private static final String USER_TOKEN_EXPIRED = "user_token_expired";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String REFRESH_TOKEN_EXPIRED = "refresh_token_expired";

    private static final String LOGIN_PHONE = "login_phone";
    private static final String LOGIN_PASS = "login_pass";
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_COUNTRY = "login_country";
    private static final String DEFAULT_LOGIN_PHONE = "";
    private static final String DEFAULT_LOGIN_PASS = "";
    private static final String DEFAULT_LOGIN_CODE = "";
    private static final String DEFAULT_LOGIN_COUNTRY = "";

    private static final String PLATFORM_NAME = "platform_name";
    private static final String DEFAULT_PLATFORM_NAME = "";

    private PreferencesUtils() {
        // Throwing here blocks instantiation, even through reflection.
        throw new IllegalAccessError("Utility class");
    }

    private static String restoreAppTokenInternal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(APP_TOKEN, DEFAULT_TOKEN_VALUE);
    }

    /**
     * This private overload takes the raw string, and the public TokenModel overload is chosen
     * when a TokenModel is passed. It also triggers service recreation on its own.
     */
    private static void saveAppToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(APP_TOKEN, token);
        editor.apply();

        RestServiceFactory.recreateServiceAfterAuth(context);
    }

    private static long restoreAppTokenExpiredDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getLong(APP_TOKEN_EXPIRED, DEFAULT_EXPIRED_DATE_VALUE);
    }

    public static void saveAppTokenExpiredDate(Context context, long expiredDate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(APP_TOKEN_EXPIRED, expiredDate);
        editor.apply();
    }

    /**
     * Builds a fresh model from the two keys on each call, so it never returns null. With nothing
     * stored, the model holds the default token and expiry -1.
     */
    public static TokenModel restoreAppToken(Context context) {
        TokenModel token = new TokenModel();
        token.setToken(restoreAppTokenInternal(context));
        token.setExpiresIn(restoreAppTokenExpiredDate(context));
        return token;
    }

    /**
     * Writes the token, then the expiry, then recreates the service, so the final recreation runs
     * when both new values are already visible to readers in this process.
     */
    public static void saveAppToken(Context context, TokenModel token) {
        PreferencesUtils.saveAppToken(context, token.getToken());
        PreferencesUtils.saveAppTokenExpiredDate(context, token.getExpiresIn());
        RestServiceFactory.recreateServiceAfterAuth(context);
    }

    private static String restoreUserTokenInternal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(USER_TOKEN, DEFAULT_TOKEN_VALUE);
    }

    /**
     * Unlike the app-token string save, this does not recreate the service; saveUserToken(Context,
     * TokenModel) does that once both keys are written.
     */
    private static void saveUserToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_TOKEN, token);
        editor.apply();
    }

    private static long restoreUserTokenExpiredDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getLong(USER_TOKEN_EXPIRED, DEFAULT_EXPIRED_DATE_VALUE);
    }

    private static void saveUserTokenExpiredDate(Context context, long expiredDate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(USER_TOKEN_EXPIRED, expiredDate);
        editor.apply();
    }

    /**
     * Same construction as restoreAppToken, over the user-token keys.
     */
    public static TokenModel restoreUserToken(Context context) {
        TokenModel token = new TokenModel();
        token.setToken(restoreUserTokenInternal(context));
        token.setExpiresIn(restoreUserTokenExpiredDate(context));
        return token;
    }

    private static String restoreRefreshTokenInternal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getString(REFRESH_TOKEN, DEFAULT_TOKEN_VALUE);
    }

    /**
     * Public so callers can store the refresh token and its expiry separately; neither write
     * touches the REST service.
     */
    public static void saveRefreshToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(REFRESH_TOKEN, token);
        editor.apply();
    }

    private static long restoreRefreshTokenExpiredDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return prefs.getLong(REFRESH_TOKEN_EXPIRED, DEFAULT_EXPIRED_DATE_VALUE);
    }

    public static void saveRefreshTokenExpiredDate(Context context, long expiredDate) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(REFRESH_TOKEN_EXPIRED, expiredDate);
        editor.apply();
    }

    /**
     * Returns a new model over the refresh keys, with the same defaults as the other tokens.
     */
    public static TokenModel restoreRefreshToken(Context context) {
        TokenModel token = new TokenModel();
        token.setToken(restoreRefreshTokenInternal(context));
        token.setExpiresIn(restoreRefreshTokenExpiredDate(context));
        return token;
    }

    /**
     * Recreation happens after both keys are written, so the service is rebuilt once per call.
     */
    public static void saveUserToken(Context context, TokenModel token) {
        PreferencesUtils.saveUserToken(context, token.getToken());
        PreferencesUtils.saveUserTokenExpiredDate(context, token.getExpiresIn());
        RestServiceFactory.recreateServiceAfterAuth(context);
    }

    /**
     * All four fields go through one editor and one apply, so they are replaced together. Context
     * comes last here, unlike most methods in this class.
     */
    public static void saveLoginData(String code, String phone, String pass, String country, Context context) {

        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(LOGIN_CODE, code);
        editor.putString(LOGIN_PHONE, phone);
        editor.putString(LOGIN_PASS, pass);
        editor.putString(LOGIN_COUNTRY, country);

        editor.apply();
    }

    /**
     * Each login getter returns its default when saveLoginData has never run.
     */
    public static String restorePhone(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LOGIN_PHONE, DEFAULT_LOGIN_PHONE);
    }

    public static String restorePass(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LOGIN_PASS, DEFAULT_LOGIN_PASS);
    }

    public static String restoreCode(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LOGIN_CODE, DEFAULT_LOGIN_CODE);
    }

    public static String restoreCountry(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LOGIN_COUNTRY, DEFAULT_LOGIN_COUNTRY);
    }

    /**
     * Backs PlatformSettings.setPlatformName; restorePlatformName below backs its getter.
     */
    public static void savePlatformName(Context context, String platformName) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PLATFORM_NAME, platformName);
        editor.apply();
    }

    public static String restorePlatformName(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(PLATFORM_NAME, DEFAULT_PLATFORM_NAME);
    }
}
