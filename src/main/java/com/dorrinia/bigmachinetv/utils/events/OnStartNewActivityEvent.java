/*
 * Carries an activity class to launch; the type parameter admits only the ArtistGlobalActivity
 * class literal, so no other activity can be named.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.presentation.activities.ArtistGlobalActivity;

public class OnStartNewActivityEvent {

    private Class<ArtistGlobalActivity> mActivityClass;


    public OnStartNewActivityEvent(Class<ArtistGlobalActivity> activityClass) {
        this.mActivityClass = activityClass;
    }

    public Class<ArtistGlobalActivity> getActivityClass() {
        return mActivityClass;
    }
}
