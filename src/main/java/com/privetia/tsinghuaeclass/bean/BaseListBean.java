/*
 * Gson fills the fields by name, and total stays 0 when absent. Since data holds only one page,
 * having loaded fewer items than total means more pages remain.
 */
package com.privetia.tsinghuaeclass.bean;

import java.util.List;

/**
 * Reply that carries one page of a list and the full count of the list.
 */
public class BaseListBean<T> {

    private boolean success;
    private String msg;
    private List<T> data;
    private int total;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
