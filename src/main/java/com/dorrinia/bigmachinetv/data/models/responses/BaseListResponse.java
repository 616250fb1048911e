/*
 * Reads an "items" list of T; the list is null if the key is absent.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import java.util.List;

public class BaseListResponse<T> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
