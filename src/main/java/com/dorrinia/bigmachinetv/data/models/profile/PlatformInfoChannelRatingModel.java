package com.dorrinia.bigmachinetv.data.models.profile;

public class PlatformInfoChannelRatingModel {

    /**
     * The accessors are named id and name, but field-based mappers such as Gson see idModel and
     * nameModel. An unset id reads 0.
     */
    private int idModel;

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
