/*
 * Fields are filled by a JSON parser through reflection. There are no setters, so a parsed
 * instance is read-only.
 */
package com.veldeVan.liRen.common.pojo;

/**
 * Envelope of every server reply: a status code, a message and the payload.
 */
public class ResponseInfo<T> {

    private int status;
    private String msg;
    private T data;

    /**
     * Private, so instances come only from parsing.
     */
    private ResponseInfo() {
    }

    @Override
    public String toString() {
        return "{\"status\":\"" + status + "\", \"msg\":\"" + msg + "\", \"data\":" + data + "}";
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
