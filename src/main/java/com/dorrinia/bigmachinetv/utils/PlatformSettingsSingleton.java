/*
 * Keeps one process-wide settings response model, reached through a lazily created shared
 * instance; the model is null until setSettingsResponseModel is called.
 */
package com.dorrinia.bigmachinetv.utils;

import com.dorrinia.bigmachinetv.data.models.responses.SettingsResponseModel;

public class PlatformSettingsSingleton {

    private static PlatformSettingsSingleton INSTANCE;

    private SettingsResponseModel mSettingsResponseModel;

    private PlatformSettingsSingleton() {
    }

    /**
     * The instance is created on the first call, and the same one is returned afterwards.
     */
    public static PlatformSettingsSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PlatformSettingsSingleton();
        }
        return INSTANCE;
    }

    public SettingsResponseModel getSettingsResponseModel() {
        return mSettingsResponseModel;
    }

    public void setSettingsResponseModel(SettingsResponseModel settings) {
        mSettingsResponseModel = settings;
    }
}
