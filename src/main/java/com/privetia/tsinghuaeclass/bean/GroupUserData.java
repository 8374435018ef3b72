/*
 * Holds one member of a group, with the member's name, avatar, region, class, join time, identity
 * code and friend flag, and joins SortBean so that members can be sorted by their sort letters.
 * Unlike the Parcelable beans alongside it, this class declares no Parcel support of its own.
 */
package com.privetia.tsinghuaeclass.bean;

public class GroupUserData extends SortBean {

    private String className;
    private String joinTime;
    private int groupId;
    /**
     * The class keeps its own sortLetters field, which is read and written only through the
     * overridden accessors below.
     */
    private String sortLetters;
    private String userAvatar;
    private String userName;
    private String userRegion;
    private int userId ;
    private boolean friends;

    private int userIdentity;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getId() {
        return userId;
    }

    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
    }

    public boolean isFriends() {
        return friends;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }
}
