/*
 * Carries phone, password, names, email, zip, birth date and secret answer as text, plus four
 * numeric ids, written by Gson under the field names, so the birth date goes out as "bDate". The
 * text values have getters; the four ids have only setters.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

import android.util.Patterns;

public class SignUpRequestModel {

    private String phone;

    private String password;

    private String firstName;

    private String lastName;

    private String email;

    /**
     * Text, unlike SendReport's int zip, so a value such as 01234 keeps its leading zero.
     */
    private String zipCode;

    /**
     * Birth date as "dd.MM.yyyy".
     */
    private String bDate;

    private String secretAnswer;

    /**
     * This and the other int ids go out as 0 when unset, rather than being omitted.
     */
    private int countryId;

    private int districtId;

    private int cityId;

    private int secretQuestionId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getbDate() {
        return bDate;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSecretQuestionId(int secretQuestionId) {
        this.secretQuestionId = secretQuestionId;
    }

    /**
     * Matches the whole email against Patterns.EMAIL_ADDRESS, so a value without "@" returns
     * false; set the email first, since a null email makes matcher throw NullPointerException.
     */
    public boolean isEmailValid() {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
