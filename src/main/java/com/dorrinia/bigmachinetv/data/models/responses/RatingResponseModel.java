/*
 * Response wrapper with a package-private list of RatingModel named items, read and replaced as a
 * whole.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.RatingModel;

import java.util.List;

public class RatingResponseModel {

    List<RatingModel> items;

    public List<RatingModel> getItems() {
        return items;
    }

    public void setItems(List<RatingModel> items) {
        this.items = items;
    }
}
