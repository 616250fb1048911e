/*
 * An education entry read by Gson, with a boxed id, a name and the year as text; setters let code
 * edit it.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileEducationModel {

    /**
     * Boxed, so an entry without an id stays null instead of 0.
     */
    @SerializedName("id")
    private Integer mId;

    @SerializedName("name")
    private String mName;

    /**
     * The year as numeric text.
     */
    @SerializedName("year")
    private String mYear;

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

    public String getYear() {
        return mYear;
    }

    public void setYear(String year) {
        mYear = year;
    }
}
