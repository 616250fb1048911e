/*
 * Response wrapper holding only a message string, readable but not settable by callers.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

public class ConfirmCodeResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
