package com.jalnelix.sdk.model;

/**
 * Envelope of every answer of the intercom server: a code ("200" is success), a message and the data.
 */
public class DDHttpResponse<T> {

    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
