/*
 * Carries a logo path string, passed through unchanged.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class HomeScreenLogoEvent {
    String mlogoPath;
    public HomeScreenLogoEvent(String logoPath){
        this.mlogoPath = logoPath;
    }

    public String getLogoPath() { return mlogoPath; }
}
