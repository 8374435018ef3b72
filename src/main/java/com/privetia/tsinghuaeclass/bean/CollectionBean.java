/*
 * Holds one collected item: its chId, its image URL, its title, its chType and typeId strings, the
 * owning userId and a creation time string. Each field is reached through a plain getter and
 * setter.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * 收藏bean
 */

public class CollectionBean {

    private int chId;
    private String chImgUrl;
    private String chTitle;
    private String chType;
    /**
     * createTime stays an unparsed string; no date handling happens here.
     */
    private String createTime;
    /**
     * typeId is a String while chId and userId are ints, so comparing across these types needs the
     * caller to convert.
     */
    private String typeId;
    private int userId;

    public int getChId() {
        return chId;
    }

    public String getChImgUrl() {
        return chImgUrl;
    }

    public String getChTitle() {
        return chTitle;
    }

    public String getChType() {
        return chType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setChId(int chId) {
        this.chId = chId;
    }

    public void setChImgUrl(String chImgUrl) {
        this.chImgUrl = chImgUrl;
    }

    public void setChTitle(String chTitle) {
        this.chTitle = chTitle;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
