/*
 * Holds one blacklisted user's id, name, avatar, class and region as read-only fields, plus the
 * sort letters that SortBean-based sorting sets and reads back.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * A user on the blacklist.
 */
public class BlackListBean extends SortBean {

    private int userId;
    private String userName;
    private String userAvatar;
    private String className;
    private String chRegion;
    private String sortLetters;

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public void setSortLetters(String letters) {
        this.sortLetters = letters;
    }

    /**
     * SortBean's id is the user's id, so getId and getUserId always return the same value.
     */
    @Override
    public int getId() {
        return userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getClassName() {
        return className;
    }

    public String getChRegion() {
        return chRegion;
    }
}
