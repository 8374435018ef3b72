/*
 * Holds one class record and passes it between Android components as a Parcelable. It extends
 * SortBean, answers getId with classId and stores sortLetters in its own field, so code built on
 * SortBean can order and identify classes. The Parcel constructor and writeToParcel move the
 * eleven fields in the same fixed order, and CREATOR hands parcels to that constructor.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:班级
 */
public class ClassDetail extends SortBean implements Parcelable {

    private int adminId;
    private String adminName;
    /**
     * attributeName and classAttribute are separate strings, and both are parcelled, attributeName
     * first.
     */
    private String attributeName;
    private String classAttribute;
    private int classId;
    private String classImgUrl;
    private String classIntroduce;
    private String className;
    private String createTime;
    private String userNum;
    private String sortLetters;

    /**
     * No-argument constructor for building an instance through the setters; fields start as null
     * or 0.
     */
    public ClassDetail(){}

    /**
     * Reads an int, three strings, an int, then six strings, matching writeToParcel position for
     * position. A Parcel carries no field names, so reordering either side shifts every later
     * value into the wrong field.
     */
    protected ClassDetail(Parcel in) {
        adminId = in.readInt();
        adminName = in.readString();
        attributeName = in.readString();
        classAttribute = in.readString();
        classId = in.readInt();
        classImgUrl = in.readString();
        classIntroduce = in.readString();
        className = in.readString();
        createTime = in.readString();
        userNum = in.readString();
        sortLetters = in.readString();
    }

    /**
     * Static creator that Android finds by name. createFromParcel defers to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ClassDetail> CREATOR = new Creator<ClassDetail>() {
        @Override
        public ClassDetail createFromParcel(Parcel in) {
            return new ClassDetail(in);
        }

        @Override
        public ClassDetail[] newArray(int size) {
            return new ClassDetail[size];
        }
    };

    public int getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getClassAttribute() {
        return classAttribute;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassImgUrl() {
        return classImgUrl;
    }

    public String getClassIntroduce() {
        return classIntroduce;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Supplies classId as the SortBean id.
     */
    @Override
    public int getId() {
        return classId;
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

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setClassAttribute(String classAttribute) {
        this.classAttribute = classAttribute;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassImgUrl(String classImgUrl) {
        this.classImgUrl = classImgUrl;
    }

    public void setClassIntroduce(String classIntroduce) {
        this.classIntroduce = classIntroduce;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    /**
     * Returns 0 because nothing in the parcel needs special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Keep this order in step with the Parcel constructor whenever a field is
     * added or moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adminId);
        dest.writeString(adminName);
        dest.writeString(attributeName);
        dest.writeString(classAttribute);
        dest.writeInt(classId);
        dest.writeString(classImgUrl);
        dest.writeString(classIntroduce);
        dest.writeString(className);
        dest.writeString(createTime);
        dest.writeString(userNum);
        dest.writeString(sortLetters);
    }
}
