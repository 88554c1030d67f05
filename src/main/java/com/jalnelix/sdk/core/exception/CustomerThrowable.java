package com.jalnelix.sdk.core.exception;

/**
 * A failed SDK call: its code (ExceptionHandler.ERROR, an HTTP status or the server's code) and a
 * message for the user.
 */
public class CustomerThrowable extends Exception {

    private int code;
    private String message;

    public CustomerThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
