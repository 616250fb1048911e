/*
 * Carries which of six fixed information screens should be shown.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class ChangeInfoScreenEvent {

    public enum InfoScreen {TERMS_OF_USE, PRIVACY_POLICY, ABOUT_US, LEADERSHIP, PARTNERS, CONTACT_US}

    InfoScreen mInfoScreen;

    public ChangeInfoScreenEvent(InfoScreen screen) {
        mInfoScreen = screen;
    }

    public InfoScreen getInfoScreen() {
        return mInfoScreen;
    }

}
