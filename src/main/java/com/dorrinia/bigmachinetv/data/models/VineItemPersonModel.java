/*
 * An entry read by Gson with an id, owner, cause and inviter text, a count kept as text, a
 * PlatformModel and a list of VineIdNameType. A transient flag tracks row selection apart from the
 * JSON.
 */
package com.dorrinia.bigmachinetv.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VineItemPersonModel {

    @SerializedName("id")
    private int mId;

    @SerializedName("owner")
    private String mOwner;

    @SerializedName("cause")
    private String mCause;

    @SerializedName("inviter")
    private String mInviter;

    /**
     * The count arrives as text, so any arithmetic on it needs a parse, which throws
     * NumberFormatException on non-numeric input.
     */
    @SerializedName("vinersCount")
    private String mVinersCountString;

    @SerializedName("platform")
    private PlatformModel mPlatform;

    /**
     * Null when "types" is missing; setTypes replaces the list reference, not its contents.
     */
    @SerializedName("types")
    private List<VineIdNameType> mTypes;

    /**
     * Selection state of the list row; never sent or read.
     */
    private transient boolean mChecked;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getOwner() {
        return mOwner;
    }

    public String getCause() {
        return mCause;
    }

    public String getInviter() {
        return mInviter;
    }

    public String getVinersCountString() {
        return mVinersCountString;
    }

    public PlatformModel getPlatform() {
        return mPlatform;
    }

    public List<VineIdNameType> getTypes() {
        return mTypes;
    }

    public void setTypes(List<VineIdNameType> types) {
        mTypes = types;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
