/*
 * Carries the educationId of one education entry to delete; it stays null until set.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class DeleteEducationRequest {

    Integer educationId;

    public DeleteEducationRequest(){
    }

    public void setEducationId(Integer educationId) {
        this.educationId = educationId;
    }

    public Integer getEducationId() {
        return educationId;
    }
}
