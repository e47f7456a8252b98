package com.alrelin.base.http;

/**
 * Error answered by the server: a status other than 1, with the server's code and msg. Read code
 * and message from the fields.
 */
public class ApiException extends RuntimeException {
    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
