/*
 * Gson fills these fields by name from a reply; missing ones stay false or null.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Reply that carries one object.
 */
public class BaseJson<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
