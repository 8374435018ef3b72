/*
 * Holds one announcement: its content, its creation time as an unparsed string, a deletion flag
 * and an integer noticeId. Every field is private and is reached only through its own getter and
 * setter, with no checks.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * 公告实体
 */

public class AnnouncementBean {
    private String content;
    private String createTime;
    /**
     * Read through isDelete(), and it stays false until setDelete is called.
     */
    private boolean delete;
    private int noticeId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

}
