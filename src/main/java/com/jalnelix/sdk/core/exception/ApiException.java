package com.jalnelix.sdk.core.exception;

/**
 * The server answered, but with a code other than success.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
