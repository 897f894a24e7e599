package com.beldetro.network;

/**
 * Envelope of every user API answer: code 0 is success, data is the payload.
 */
public class HttpBean<T> {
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
