/*
 * Carries a country id, an email, first and last names, a phone split into number and code, a zip,
 * a subject, a body, and type and priority ids, all written by Gson under the field names.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class SendReport {

    private int countryId;

    private String email;

    private String firstName;

    private String lastName;

    private String mobileNumber;

    private String mobileNumberCode;

    /**
     * An int, so a zip with a leading zero such as 01234 is sent as 1234; SignUpRequestModel keeps
     * its zip as text.
     */
    private int zipCode;

    private String subject;

    private String body;

    /**
     * Long ids, like priorityId below; any left unset are sent as 0.
     */
    private long typeId;

    private long priorityId;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberCode(String mobileNumberCode) {
        this.mobileNumberCode = mobileNumberCode;
    }

    public void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setPriorityId(long priorityId) {
        this.priorityId = priorityId;
    }
}
