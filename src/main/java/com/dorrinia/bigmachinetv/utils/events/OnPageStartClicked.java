/*
 * Carries the ArtistModel whose page start was clicked.
 */
package com.dorrinia.bigmachinetv.utils.events;

import com.dorrinia.bigmachinetv.data.models.ArtistModel;

public class OnPageStartClicked {
    private ArtistModel model;

    public OnPageStartClicked(ArtistModel model) {
        this.model = model;
    }

    public ArtistModel getModel() {
        return model;
    }
}
