/*
 * Read-only upload reply: success flags the outcome and data holds the path under which the file
 * was stored.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Reply of a picture upload; data is the stored file's path.
 */
public class UpLoadBean {

    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
