/*
 * Request body holding one vine id, given at construction and changeable later through the setter.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class VineDeleteRequest {

    private int vineId;

    public VineDeleteRequest(int id){
        vineId = id;
    }

    public void setVineId(int vineId) {
        this.vineId = vineId;
    }

    public int getVineId() {
        return vineId;
    }
}
