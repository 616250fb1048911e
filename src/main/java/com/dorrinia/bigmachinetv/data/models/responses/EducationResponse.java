/*
 * Response wrapper whose items array becomes a list of ProfileEducationModel; the setter stores
 * the given list itself, so later changes to it show here.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.google.gson.annotations.SerializedName;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileEducationModel;

import java.util.List;

public class EducationResponse {
    @SerializedName("items")
    private List<ProfileEducationModel> educations;

    public List<ProfileEducationModel> getEducations() {
        return educations;
    }

    public void setEducations(List<ProfileEducationModel> educations) {
        this.educations = educations;
    }
}
