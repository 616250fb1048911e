/*
 * Request body pairing a vine id with an int array of types.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class VineEditRequest {

    private int vineId;
    private int[] types;

    public void setVineId(int vineId) {
        this.vineId = vineId;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show here.
     */
    public void setTypes(int[] types) {
        this.types = types;
    }

    public int getVineId() {
        return vineId;
    }

    public int[] getTypes() {
        return types;
    }
}
