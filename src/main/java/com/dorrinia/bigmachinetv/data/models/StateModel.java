/*
 * A state entry with a numeric id from "stateId" and a name; a missing id reads as 0.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

public class StateModel {

    @SerializedName("stateId")
    private int mStateId;

    @SerializedName("name")
    private String mName;

    public int getStateId() {
        return mStateId;
    }

    public String getName() {
        return mName;
    }
}
