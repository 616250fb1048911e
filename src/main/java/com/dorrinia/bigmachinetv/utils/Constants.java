/*
 * Holds fixed app values plus mutable static platform state, read through getters and replaced
 * through setters.
 */
package com.dorrinia.bigmachinetv.utils;

import com.dorrinia.bigmachinetv.BuildConfig;

public class Constants {

    public static final String CLIENT_SECRET_KEY = "YOUR_CLIENT_SECRET_KEY";

    public static final int LENGTH_MIN_OF_SEARCH_STRING = 1;

    public static final int LENGTH_MIN_OF_SEARCH_STRING_VINES = 1;

    /**
     * This constant and sPlatformId both start from BuildConfig.PLATFORM_ID, but setPlatformId
     * changes only sPlatformId, so this constant keeps the build value.
     */
    public static final Integer PLATFORM_ID_NATIVE = BuildConfig.PLATFORM_ID;
    public static final Integer ALL = 0;

    public static final Integer VIDEO = 1;

    public static final Integer AUDIO = 2;

    public static final String MONEY_FORMAT = "0.00";

    public static final int MAX_TIME_HIDE = 4000;
    public static final int MAX_TIME_SHORT = 400;

    private static Integer sPlatformId = BuildConfig.PLATFORM_ID;
    private static String sPlatformNameNative = "";

    /**
     * sPlatformName and sPlatformNameNative start empty and are set separately; nothing here keeps
     * them in step.
     */
    private static String sPlatformName = "";
    private static String sPlatformLogoUrl;

    private Constants() {
    }

    public static Integer getPlatformId() {
        return sPlatformId;
    }

    public static void setPlatformId(final Integer pPlatformId) {
        sPlatformId = pPlatformId;
    }

    public static String getPlatformName() {
        return sPlatformName;
    }

    public static void setPlatformName(final String pPlatformName) {
        sPlatformName = pPlatformName;
    }

    public static String getPlatformNameNative() {
        return sPlatformNameNative;
    }

    public static void setPlatformNameNative(final String pPlatformNameNative) {
        sPlatformNameNative = pPlatformNameNative;
    }

    public static String getPlatformLogoUrl() {
        return sPlatformLogoUrl;
    }

    public static void setPlatformLogoUrl(String sPlatformLogoUrl) {
        Constants.sPlatformLogoUrl = "https:" + sPlatformLogoUrl;
    }
}
