package com.dorrinia.bigmachinetv.data.models.profile;

/**
 * One education entry: typeId 1..5 for the fixed slots, 6 for an extra one. Null fields are left
 * out of the JSON.
 */
public class EducationRequest {

    private Integer id;

    private int typeId;

    private String institution;

    private Integer year;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
