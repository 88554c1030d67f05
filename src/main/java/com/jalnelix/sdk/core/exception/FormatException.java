package com.jalnelix.sdk.core.exception;

/**
 * An answer that could not be read as the expected data.
 */
public class FormatException extends RuntimeException {

    public int code = ExceptionHandler.ERROR.FORMAT_ERROR;
    public String message;

    public FormatException(String message) {
        super(message);
        this.message = message;
    }
}
