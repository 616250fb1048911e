/*
 * Carries the VineItemPersonModel whose edit was clicked; the setter lets a receiver replace it.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.data.models.VineItemPersonModel;

public class OnVineEditClicked {
    private VineItemPersonModel item;

    public OnVineEditClicked(VineItemPersonModel item) {
        this.item = item;
    }

    public VineItemPersonModel getItem() {
        return item;
    }

    public void setItem(VineItemPersonModel item) {
        this.item = item;
    }
}
