/*
 * Holds one group's details (admin, name, introduction, region, type, member count and an
 * auto-audit value) and joins SortBean so that groups can be sorted by their sort letters, with
 * groupId as the identity. It is Parcelable: writeToParcel writes all 14 fields in declaration
 * order, including sortLetters, and the protected constructor reached through CREATOR reads them
 * back in the same order. As a result, a group passed through a Parcel keeps its sort key.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGroupBean extends SortBean implements Parcelable {

    /**
     * The no-arg constructor is required because declaring the Parcel constructor removes the
     * implicit default one. It leaves the ints at 0 and the Strings null until the setters fill
     * them in.
     */
    public MyGroupBean() {
    }

    private int adminId;
    private String adminName;
    private String createTime;
    private int groupId;
    private String groupImgUrl;
    private String groupIntroduce;
    private String groupLeader;
    private String groupName;
    private String groupRegion;
    private String groupStart;
    private int groupType;
    /**
     * userNum is a String, so the member count is stored as text and parcelled with writeString.
     * Any arithmetic on it needs parsing by the caller.
     */
    private String userNum;
    private String sortLetters;
    /**
     * autoAudit is an int and is parcelled last. Its values are not interpreted anywhere in this
     * class.
     */
    private int autoAudit;

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupImgUrl() {
        return groupImgUrl;
    }

    public void setGroupImgUrl(String groupImgUrl) {
        this.groupImgUrl = groupImgUrl;
    }

    public String getGroupIntroduce() {
        return groupIntroduce;
    }

    public void setGroupIntroduce(String groupIntroduce) {
        this.groupIntroduce = groupIntroduce;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public void setGroupLeader(String groupLeader) {
        this.groupLeader = groupLeader;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupRegion() {
        return groupRegion;
    }

    public void setGroupRegion(String groupRegion) {
        this.groupRegion = groupRegion;
    }

    public String getGroupStart() {
        return groupStart;
    }

    public void setGroupStart(String groupStart) {
        this.groupStart = groupStart;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    @Override
    public int getId() {
        return groupId;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public int getAutoAudit() {
        return autoAudit;
    }

    public void setAutoAudit(int autoAudit) {
        this.autoAudit = autoAudit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.adminId);
        dest.writeString(this.adminName);
        dest.writeString(this.createTime);
        dest.writeInt(this.groupId);
        dest.writeString(this.groupImgUrl);
        dest.writeString(this.groupIntroduce);
        dest.writeString(this.groupLeader);
        dest.writeString(this.groupName);
        dest.writeString(this.groupRegion);
        dest.writeString(this.groupStart);
        dest.writeInt(this.groupType);
        dest.writeString(this.userNum);
        dest.writeString(this.sortLetters);
        dest.writeInt(this.autoAudit);
    }

    /**
     * Mirrors writeToParcel read for read. The fourth read is readInt for groupId because the
     * fourth write was writeInt(groupId).
     */
    protected MyGroupBean(Parcel in) {
        this.adminId = in.readInt();
        this.adminName = in.readString();
        this.createTime = in.readString();
        this.groupId = in.readInt();
        this.groupImgUrl = in.readString();
        this.groupIntroduce = in.readString();
        this.groupLeader = in.readString();
        this.groupName = in.readString();
        this.groupRegion = in.readString();
        this.groupStart = in.readString();
        this.groupType = in.readInt();
        this.userNum = in.readString();
        // sortLetters is restored from the stream here, so a group that was sorted before
        // parcelling keeps its letters afterwards.
        this.sortLetters = in.readString();
        this.autoAudit = in.readInt();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to rebuild
     * MyGroupBean objects from a Parcel.
     */
    public static final Parcelable.Creator<MyGroupBean> CREATOR = new Parcelable.Creator<MyGroupBean>() {
        @Override
        public MyGroupBean createFromParcel(Parcel source) {
            return new MyGroupBean(source);
        }

        @Override
        public MyGroupBean[] newArray(int size) {
            // Returns an array of nulls with the requested size, which the framework fills when it
            // unparcels arrays of MyGroupBean.
            return new MyGroupBean[size];
        }
    };
}
