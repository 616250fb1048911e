/*
 * Like ChangePhoneRequest plus a code: phone and code are text, and countryId is an int that goes
 * out as 0 if unset.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ConfirmCodeUpdateNumberRequestModel {

    private String phone;

    private String code;

    private int countryId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
