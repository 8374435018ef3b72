/*
 * Read-only reply of a state-changing call: success tells whether it worked, msg carries the
 * server's message, and data carries an optional string result.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Reply of a call that only reports its state; data carries a plain string (for example a sent code).
 */
public class StateJson {

    private boolean success;
    private String msg;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
