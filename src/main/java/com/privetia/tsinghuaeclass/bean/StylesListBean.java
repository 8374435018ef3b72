/*
 * Holds one style entry as plain mutable data: text fields, image and live addresses, author id
 * and name, creation time, a sharing field and a collection flag. Each field has a direct getter
 * and setter with no checks or conversion. Unlike the Parcelable beans, this class does not
 * implement Parcelable.
 */
package com.privetia.tsinghuaeclass.bean;

public class StylesListBean {

    private String createTime;
    private String isShare;
    /**
     * liveUrl is stored and returned as given; nothing here checks its form.
     */
    private String liveUrl;
    private String styleAttribute;
    private String styleContent;
    /**
     * styleId and userId are ints, so they read as 0 before being set, while the String fields
     * read as null.
     */
    private int styleId;
    private String styleImageUrl;
    private String styleTitle;
    private int userId;
    private String userName;
    /**
     * Collection flag, false until setCollection is called; the class itself never changes it.
     */
    private boolean collection;

    public String getCreateTime() {
        return createTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getStyleAttribute() {
        return styleAttribute;
    }

    public String getStyleContent() {
        return styleContent;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleImageUrl() {
        return styleImageUrl;
    }

    public String getStyleTitle() {
        return styleTitle;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setStyleAttribute(String styleAttribute) {
        this.styleAttribute = styleAttribute;
    }

    public void setStyleContent(String styleContent) {
        this.styleContent = styleContent;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleImageUrl(String styleImageUrl) {
        this.styleImageUrl = styleImageUrl;
    }

    public void setStyleTitle(String styleTitle) {
        this.styleTitle = styleTitle;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
