/*
 * Request body pairing a phone string with a secret answer, both stored as given and null until
 * set.
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class ConfirmForgotRequestModel {

    private String phone;
    private String secretAnswer;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }
}
