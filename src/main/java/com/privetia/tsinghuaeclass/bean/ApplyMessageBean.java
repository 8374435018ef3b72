/*
 * Holds one request message: the sender (reqUserId, reqUserName, reqUserAvatar), its reqContent,
 * reqType and reqStatus, the groupId it concerns, a creation time string and two flags, black and
 * friends. The accessors only store and return these values, with no validation or conversion.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Description:申请消息
 */

public class ApplyMessageBean {

    private boolean black;
    private String createTime;
    private boolean friends;
    private int groupId;
    private String reqContent;
    private int reqId;
    /**
     * reqStatus is a free string while reqType is an int, so callers compare the two in different
     * ways.
     */
    private String reqStatus;
    private int reqType;
    private String reqUserAvatar;
    private int reqUserId;
    private String reqUserName;
    /**
     * A public field with no accessor, read and written directly. It starts false and nothing in
     * this class changes it, so it holds only whatever state the holder of the object sets.
     */
    public boolean isOpen;

    public String getCreateTime() {
        return createTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getReqContent() {
        return reqContent;
    }

    public int getReqId() {
        return reqId;
    }

    public String getReqStatus() {
        return reqStatus;
    }

    public int getReqType() {
        return reqType;
    }

    public String getReqUserAvatar() {
        return reqUserAvatar;
    }

    public int getReqUserId() {
        return reqUserId;
    }

    public String getReqUserName() {
        return reqUserName;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isFriends() {
        return friends;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setReqContent(String reqContent) {
        this.reqContent = reqContent;
    }

    public void setReqId(int reqId) {
        this.reqId = reqId;
    }

    public void setReqStatus(String reqStatus) {
        this.reqStatus = reqStatus;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public void setReqUserAvatar(String reqUserAvatar) {
        this.reqUserAvatar = reqUserAvatar;
    }

    public void setReqUserId(int reqUserId) {
        this.reqUserId = reqUserId;
    }

    public void setReqUserName(String reqUserName) {
        this.reqUserName = reqUserName;
    }
}
