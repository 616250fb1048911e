package com.dorrinia.bigmachinetv.data.models.profile;

import com.google.gson.annotations.SerializedName;

public class PlatformInfoChannelRatingModel {

    /**
     * Read from the keys id and name. An unset id reads 0.
     */
    @SerializedName("id")
    private int idModel;

    @SerializedName("name")
    private String nameModel;

    public String getName() {
        return nameModel;
    }

    public void setName(String name) {
        this.nameModel = name;
    }

    public int getId() {
        return idModel;
    }

    public void setId(int id) {
        this.idModel = id;
    }
}
