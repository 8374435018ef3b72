/*
 * Describes one attribute category with an id, image address and name, and extends SortBean so it
 * can be handled alongside the other sortable beans.
 */
package com.privetia.tsinghuaeclass.bean;

public class SchoolmateClass extends SortBean {

    private int attributeId;
    private String attributeImgUrl;
    private String attributeName;

    public int getAttributeId() {
        return attributeId;
    }

    public String getAttributeImgUrl() {
        return attributeImgUrl;
    }

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * The SortBean id is attributeId, so getId and getAttributeId always return the same value,
     * which is 0 until setAttributeId is called.
     */
    @Override
    public int getId() {
        return attributeId;
    }

    @Override
    public String getSortLetters() {
        return null;
    }

    @Override
    public void setSortLetters(String letters) {

    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeImgUrl(String attributeImgUrl) {
        this.attributeImgUrl = attributeImgUrl;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
}
