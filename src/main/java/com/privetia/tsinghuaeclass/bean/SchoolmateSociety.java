/*
 * Carries one classmates' society record and makes it Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, used by CREATOR, reads them back in the same order. As a SortBean it reports
 * societyId as its id and stores a sortLetters value that also goes into the parcel. Everything
 * else is plain getters and setters with no checks.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 同学会类
 */

public class SchoolmateSociety extends SortBean implements Parcelable {

    private int adminId;
    private String adminName;
    private String createTime;
    private String societyAttribute;
    private int societyId;
    private String societyImgUrl;
    private String societyIntroduce;
    private String societyName;
    private String societyRegion;
    private String societyStart;
    private String userNum;
    private String sortLetters;
    private String societyLeader;
    /**
     * autoAudit is an int carried as is; it is 0 until set, and this class attaches no meaning to
     * its values.
     */
    private int autoAudit;

    /**
     * Leaves every field at its default, 0 for ints and null for strings, for callers to fill
     * through setters.
     */
    public SchoolmateSociety() {
    }

    /**
     * Must mirror writeToParcel exactly: three ints and eleven strings, starting with adminId,
     * with societyId after societyAttribute and autoAudit last. A Parcel stores values by position
     * only, so changing one side without the other makes later fields receive values written for
     * different fields.
     */
    protected SchoolmateSociety(Parcel in) {
        adminId = in.readInt();
        adminName = in.readString();
        createTime = in.readString();
        societyAttribute = in.readString();
        societyId = in.readInt();
        societyImgUrl = in.readString();
        societyIntroduce = in.readString();
        societyName = in.readString();
        societyRegion = in.readString();
        societyStart = in.readString();
        userNum = in.readString();
        sortLetters = in.readString();
        societyLeader = in.readString();
        autoAudit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adminId);
        dest.writeString(adminName);
        dest.writeString(createTime);
        dest.writeString(societyAttribute);
        dest.writeInt(societyId);
        dest.writeString(societyImgUrl);
        dest.writeString(societyIntroduce);
        dest.writeString(societyName);
        dest.writeString(societyRegion);
        dest.writeString(societyStart);
        dest.writeString(userNum);
        dest.writeString(sortLetters);
        dest.writeString(societyLeader);
        // autoAudit goes last, so it is the final value the reading constructor takes.
        dest.writeInt(autoAudit);
    }

    /**
     * Returns 0 since only ints and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild a society through the Parcel constructor, and
     * newArray to allocate an array of the given size with null entries.
     */
    public static final Creator<SchoolmateSociety> CREATOR = new Creator<SchoolmateSociety>() {
        @Override
        public SchoolmateSociety createFromParcel(Parcel in) {
            return new SchoolmateSociety(in);
        }

        @Override
        public SchoolmateSociety[] newArray(int size) {
            return new SchoolmateSociety[size];
        }
    };

    public int getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public int getAutoAudit() {
        return autoAudit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSocietyAttribute() {
        return societyAttribute;
    }

    public int getSocietyId() {
        return societyId;
    }

    /**
     * societyId doubles as the SortBean id, so getId and getSocietyId always agree.
     */
    @Override
    public int getId() {
        return societyId;
    }

    public String getSocietyImgUrl() {
        return societyImgUrl;
    }

    public String getSocietyIntroduce() {
        return societyIntroduce;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getSocietyRegion() {
        return societyRegion;
    }

    public String getSocietyStart() {
        return societyStart;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * The only way the sort key changes; the value is kept as given, including null, and parcelled
     * with the rest.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSocietyLeader() {
        return societyLeader;
    }

    public void setSocietyLeader(String societyLeader) {
        this.societyLeader = societyLeader;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAutoAudit(int autoAudit) {
        this.autoAudit = autoAudit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSocietyAttribute(String societyAttribute) {
        this.societyAttribute = societyAttribute;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setSocietyImgUrl(String societyImgUrl) {
        this.societyImgUrl = societyImgUrl;
    }

    public void setSocietyIntroduce(String societyIntroduce) {
        this.societyIntroduce = societyIntroduce;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setSocietyRegion(String societyRegion) {
        this.societyRegion = societyRegion;
    }

    public void setSocietyStart(String societyStart) {
        this.societyStart = societyStart;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
