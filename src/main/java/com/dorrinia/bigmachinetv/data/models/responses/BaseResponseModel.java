package com.dorrinia.bigmachinetv.data.models.responses;

/**
 * The envelope of every answer: {"code": 200, "message": "...", "data": ...}. Error bodies carry
 * the same object with data null.
 */
public class BaseResponseModel<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
