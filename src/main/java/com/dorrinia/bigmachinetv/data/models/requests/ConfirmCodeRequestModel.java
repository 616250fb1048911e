/*
 * Carries a phone, a password and a code, written by Gson under those field names; with Gson
 * defaults, a null field is omitted.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ConfirmCodeRequestModel {

    private String phone;

    private String password;

    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
