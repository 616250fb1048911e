/*
 * Wraps a list of ParameterKeyValueModel items; a new container has items null, not empty, so
 * callers must null-check getItems.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import java.util.List;

public class ProfileListContainer {

    List<ParameterKeyValueModel> items;

    public ProfileListContainer() {
    }

    public List<ParameterKeyValueModel> getItems() {
        return items;
    }

    public void setItems(List<ParameterKeyValueModel> items) {
        this.items = items;
    }
}
