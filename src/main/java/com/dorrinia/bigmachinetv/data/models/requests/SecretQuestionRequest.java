/*
 * Holds only a phone, set once through the constructor and written as "phone".
 */
package com.dorrinia.bigmachinetv.data.models.requests;

public class SecretQuestionRequest {

    private String phone;

    public SecretQuestionRequest(String phone) {
        this.phone = phone;
    }
}
