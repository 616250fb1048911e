/*
 * Response wrapper holding only a message string, with a getter and no setter.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

public class SignUpResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
