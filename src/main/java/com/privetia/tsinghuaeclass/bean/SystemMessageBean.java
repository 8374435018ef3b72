/*
 * Holds one system notice with creator, recipient, id, content, times and two type fields, exposed
 * through getters and setters, plus a public isOpen flag that callers read and write directly.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * 系统消息数据类
 */

public class SystemMessageBean {

    private int createId;                     //创建者id
    private String createTime;                //创建时间
    private String noticeContent;             //通知内容
    private int noticeId;                     //通知id
    private String sendTime;                  //发送时间
    /**
     * noticeType and type are separate fields, one text and one int; setting one does not change
     * the other.
     */
    private String noticeType;                //通知类型
    private int type;                         //通知类型
    private int userId;                       //用户id
    /**
     * isOpen has no getter or setter and is accessed directly. It starts false, so a new message
     * begins with its content not marked as opened.
     */
    public boolean isOpen;                    //是否打开查看通知内容

    public int getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
