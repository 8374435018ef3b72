/*
 * Pairs a partition's stored string with a clicked flag. The constructor sets both, and setClick
 * or setUrl change them later, with no checks on either value.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * 分区集合
 */

public class PartBean {

    /**
     * 存储分区信息
     */
    private String url;

    /**
     * 分区当前是否被点击
     */
    private boolean isClick;

    public PartBean(String url, boolean isClick) {
        this.url = url;
        this.isClick = isClick;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
