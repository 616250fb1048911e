/*
 * Carries the VineItemPersonModel to delete, set once at construction.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

public class OnVineDelete {
    private VineItemPersonModel mItemPersonModel;

    public OnVineDelete(VineItemPersonModel itemPersonModel) {
        this.mItemPersonModel = itemPersonModel;
    }

    public VineItemPersonModel getItemPersonModel() {
        return mItemPersonModel;
    }
}
