/*
 * Response wrapper holding a list of PlatformModel items; setItems casts to ArrayList, so its
 * argument must be one.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.PlatformModel;

import java.util.ArrayList;
import java.util.List;

public class ResponseOtherPlatforms {

    private ArrayList<PlatformModel> items;

    public List<PlatformModel> getItems() {
        return items;
    }

    public void setItems(List<PlatformModel> platformModels) {
        this.items = (ArrayList<PlatformModel>) platformModels;
    }
}
