/*
 * Carries the checked models; the list reference is stored as given, so later changes to the
 * caller's list show through.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

import java.util.List;

public class OnVinersSelected {

    private List<VineItemPersonModel> checkedModels;

    public OnVinersSelected(List<VineItemPersonModel> models) {
        checkedModels = models;
    }

    public List<VineItemPersonModel> getCheckedModels() {
        return checkedModels;
    }
}
