/*
 * Carries phone and password text, written by Gson as "phone" and "password".
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class LoginRequestModel {

    private String phone;

    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
