/*
 * Holds one group record and carries it between Android components as a Parcelable. It extends
 * SortBean and overrides getId and the sortLetters accessors, so sorting code written against
 * SortBean sees buildId and this class's own sortLetters field. writeToParcel and the Parcel
 * constructor move the twelve fields in one fixed order, and CREATOR is the entry point Android
 * uses to call that constructor.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:组织
 */
public class BuildGroupBean extends SortBean implements Parcelable {
    private int adminId;
    private String adminName;
    private String buildAttribute;
    private int buildId;
    private String buildImgUrl;
    private String buildIntroduce;
    private String buildName;
    private String createTime;
    private String societyStart;
    private String userNum;
    /**
     * An int rather than a boolean, and it is parcelled last, after sortLetters, not in
     * declaration order.
     */
    private int autoAudit;
    private String sortLetters;

    public int getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public int getAutoAudit() {
        return autoAudit;
    }

    public String getBuildAttribute() {
        return buildAttribute;
    }

    public int getBuildId() {
        return buildId;
    }

    public String getBuildImgUrl() {
        return buildImgUrl;
    }

    public String getBuildIntroduce() {
        return buildIntroduce;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns buildId, so a caller holding this object as a SortBean gets the group id without
     * knowing the subclass.
     */
    @Override
    public int getId() {
        return buildId;
    }

    public String getSocietyStart() {
        return societyStart;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserNum() {
        return userNum;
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

    public void setBuildAttribute(String buildAttribute) {
        this.buildAttribute = buildAttribute;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public void setBuildImgUrl(String buildImgUrl) {
        this.buildImgUrl = buildImgUrl;
    }

    public void setBuildIntroduce(String buildIntroduce) {
        this.buildIntroduce = buildIntroduce;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSocietyStart(String societyStart) {
        this.societyStart = societyStart;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    /**
     * Empty constructor for callers that fill the fields through the setters; every field then
     * starts as null or 0.
     */
    public BuildGroupBean(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, two strings, an
     * int, seven strings, then an int. Parcel reads go by position, so moving one read (for
     * example reading autoAudit before sortLetters) would put the data into the wrong fields or
     * corrupt the values.
     */
    protected BuildGroupBean(Parcel in) {
        adminId = in.readInt();
        adminName = in.readString();
        buildAttribute = in.readString();
        buildId = in.readInt();
        buildImgUrl = in.readString();
        buildIntroduce = in.readString();
        buildName = in.readString();
        createTime = in.readString();
        societyStart = in.readString();
        userNum = in.readString();
        sortLetters = in.readString();
        autoAudit = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adminId);
        dest.writeString(adminName);
        dest.writeString(buildAttribute);
        dest.writeInt(buildId);
        dest.writeString(buildImgUrl);
        dest.writeString(buildIntroduce);
        dest.writeString(buildName);
        dest.writeString(createTime);
        dest.writeString(societyStart);
        dest.writeString(userNum);
        dest.writeString(sortLetters);
        dest.writeInt(autoAudit);
    }

    /**
     * Android looks up this static field by name to rebuild objects. createFromParcel hands the
     * parcel to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BuildGroupBean> CREATOR = new Creator<BuildGroupBean>() {
        @Override
        public BuildGroupBean createFromParcel(Parcel in) {
            return new BuildGroupBean(in);
        }

        @Override
        public BuildGroupBean[] newArray(int size) {
            return new BuildGroupBean[size];
        }
    };
}
