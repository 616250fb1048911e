/*
 * Gson fills items from the JSON field of the same name, since nothing renames it; getItems
 * returns it.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

import java.util.List;

public class VinePersonResponseModel {

    private List<VineItemPersonModel> items;

    public List<VineItemPersonModel> getItems() {
        return items;
    }
}
