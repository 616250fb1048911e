/*
 * A job entry with a boxed id, a name, and boxed start and end years; setters let code build a new
 * one or edit one already read.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

/**
 * A job, read from profiles/work and sent back inside "jobs" (a new one with a null id).
 */
public class WorkModel {

    @SerializedName("id")
    private Integer mId;

    @SerializedName("name")
    private String mName;

    /**
     * Boxed years stay null when absent or cleared, and with Gson defaults they are then left out
     * of the JSON sent back.
     */
    @SerializedName("yearStart")
    private Integer mYearStart;

    @SerializedName("yearEnd")
    private Integer mYearEnd;

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Integer getYearStart() {
        return mYearStart;
    }

    public void setYearStart(Integer yearStart) {
        mYearStart = yearStart;
    }

    public Integer getYearEnd() {
        return mYearEnd;
    }

    public void setYearEnd(Integer yearEnd) {
        mYearEnd = yearEnd;
    }
}
