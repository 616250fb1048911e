/*
 * Response wrapper for a list of StateModel under items; setItems casts its argument to ArrayList,
 * so it must be one.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.StateModel;

import java.util.ArrayList;
import java.util.List;

public class StateResponseModel {

    private ArrayList<StateModel> items;

    public List<StateModel> getStates() {
        return items;
    }

    public void setItems(List<StateModel> items) {
        this.items = (ArrayList<StateModel>) items;
    }
}
