/*
 * Holds one banner entry: an integer id, an image URL, and the strings chSort, chTitle, chType and
 * typeId. Each is exposed through a matching getter and setter, with no checks or conversion.
 */
package com.privetia.tsinghuaeclass.bean;

public class BannerResBean {

    private String chSort;
    private String chTitle;
    private String chType;
    private int id;
    private String imageUrl;
    /**
     * typeId is a String even though id is an int, so nothing here compares it numerically.
     */
    private String typeId;

    public String getChSort() {
        return chSort;
    }

    public String getChTitle() {
        return chTitle;
    }

    public String getChType() {
        return chType;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setChSort(String chSort) {
        this.chSort = chSort;
    }

    public void setChTitle(String chTitle) {
        this.chTitle = chTitle;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
