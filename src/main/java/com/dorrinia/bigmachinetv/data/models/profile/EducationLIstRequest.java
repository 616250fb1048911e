/*
 * Wraps a list of EducationRequest items under the field name educations; the list is kept by
 * reference and stays null until setEducations is called.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import java.util.List;

public class EducationLIstRequest {

    private List<EducationRequest> educations;

    public void setEducations(List<EducationRequest> educations) {
        this.educations = educations;
    }

    public EducationLIstRequest() {
    }

    public List<EducationRequest> getEducations() {
        return educations;
    }
}
