/*
 * Holds the vine type list of a response; the field has no SerializedName annotation, so Gson
 * binds it to the JSON key "items" by its own name.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import java.util.ArrayList;
import java.util.List;

public class VineTypesResponseModel {
    /**
     * List of vine types in response
     */
    private ArrayList<VineType> items;

    public List<VineType> getVineTypes() {
        return items;
    }

    public void setItems(final List<VineType> items) {
        this.items = (ArrayList<VineType>) items;
    }
}
