/*
 * Wraps one settings response model, given at construction and replaceable through setSettings.
 * The static platform-name methods ignore that model and read or write the persisted name through
 * PreferencesUtils.
 */
package com.dorrinia.bigmachinetv.utils;

import android.content.Context;

import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;

public class PlatformSettings {

    private SettingsResponseModel mSettingsResponseModel;

    public PlatformSettings(SettingsResponseModel settingsResponseModel) {
        mSettingsResponseModel = settingsResponseModel;
    }

    /**
     * Returns the stored name, or the PreferencesUtils default when none was saved.
     */
    public static String getPlatformName(Context context) {
        return PreferencesUtils.restorePlatformName(context);
    }

    public static void setPlatformName(String platformName, Context context) {
        PreferencesUtils.savePlatformName(context, platformName);
    }

    public SettingsResponseModel getSettings() {
        return mSettingsResponseModel;
    }

    public void setSettings(SettingsResponseModel settings) {
        mSettingsResponseModel = settings;
    }
}
