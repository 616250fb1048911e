/*
 * Carries one of four result-type codes for a "view all" search action.
 */
package com.dorrinia.bigmachinetv.utils.events;

public class SearchViewAllEvent {

    public static final int TYPE_CHANNELS = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_SERIES = 3;
    public static final int TYPE_ALBUMS = 4;

    private int mCurrentType;

    /**
     * The value is stored without checking it against the four TYPE_ constants.
     */
    public SearchViewAllEvent(int type){
        mCurrentType = type;
    }

    public int getCurrentType() {
        return mCurrentType;
    }
}
