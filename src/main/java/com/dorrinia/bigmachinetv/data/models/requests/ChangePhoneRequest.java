/*
 * Written as "countryId" and "phone"; the phone stays text, so leading zeros survive.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ChangePhoneRequest {

    private int countryId;

    private String phone;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
