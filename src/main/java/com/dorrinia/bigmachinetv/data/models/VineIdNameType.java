package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A vine type {id, name}. It also serves as the vine group of the counters list (VineModel) and
 * as the entry of vines/types (VineType).
 */
public class VineIdNameType {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    public VineIdNameType() {
    }

    public VineIdNameType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
