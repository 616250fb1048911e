/*
 * Carries the edited VineItemPersonModel, set once at construction.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

public class OnVineEdit {

    private VineItemPersonModel mItem;

    public OnVineEdit(VineItemPersonModel item) {
        this.mItem = item;
    }

    public VineItemPersonModel getItem() {
        return mItem;
    }
}
