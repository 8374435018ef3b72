/*
 * Holds one news item as plain mutable data: identifiers, text, image address, creation time and a
 * sharing field, plus a collection flag. Every member is a field with a matching getter and
 * setter, with no validation, copying or derived values, so whatever is set is returned unchanged.
 */
package com.privetia.tsinghuaeclass.bean;

public class NewsBean {

    private String createTime;
    private String isShare;
    private String newAttribute;
    private String newContent;
    /**
     * Numeric identifier of the item. As an int it reads back as 0 until set, while the String
     * fields stay null until set.
     */
    private int newId;
    private String newImageUrl;
    private String newIntroduce;
    private String newTitle;
    /**
     * Collection flag, false until setCollection is called; nothing else in this class reads or
     * changes it.
     */
    private boolean collection;

    public String getCreateTime() {
        return createTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getNewAttribute() {
        return newAttribute;
    }

    public String getNewContent() {
        return newContent;
    }

    public int getNewId() {
        return newId;
    }

    public String getNewImageUrl() {
        return newImageUrl;
    }

    public String getNewIntroduce() {
        return newIntroduce;
    }

    public String getNewTitle() {
        return newTitle;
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

    public void setNewAttribute(String newAttribute) {
        this.newAttribute = newAttribute;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public void setNewId(int newId) {
        this.newId = newId;
    }

    public void setNewImageUrl(String newImageUrl) {
        this.newImageUrl = newImageUrl;
    }

    public void setNewIntroduce(String newIntroduce) {
        this.newIntroduce = newIntroduce;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }
}
