/*
 * Carries one alumni association record and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order to rebuild an equal copy. As a
 * SortBean it exposes alumniId as its id and keeps its own sortLetters value, which goes into the
 * parcel so the sort key survives the trip. The remaining members are plain getters and setters.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 校友会类
 */

public class SchoolmateGroupBean extends SortBean implements Parcelable {

    /**
     * Ints such as adminId and alumniId default to 0 and Strings to null, and both round-trip
     * through the parcel unchanged, including null strings.
     */
    private int adminId;
    private String adminName;
    private String alumniAttribute;
    private int alumniId;
    private String alumniImgUrl;
    private String alumniIntroduce;
    private String alumniLeader;
    private String alumniName;
    private String alumniRegion;
    private String alumniStart;
    private String createTime;
    private String userNum;
    /**
     * Sort key returned by getSortLetters; it changes only through setSortLetters and is parcelled
     * with the other fields.
     */
    private String sortLetters;
    private String alumniExec;
    private String honoraryUser;

    /**
     * Leaves every field at its default, so callers fill the bean through setters.
     */
    public SchoolmateGroupBean() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them: two ints and thirteen
     * strings, with honoraryUser before alumniExec. A Parcel keeps no field names, so adding,
     * removing or reordering a field here without the same change in writeToParcel shifts every
     * later value into the wrong field.
     */
    protected SchoolmateGroupBean(Parcel in) {
        adminId = in.readInt();
        adminName = in.readString();
        alumniAttribute = in.readString();
        alumniId = in.readInt();
        alumniImgUrl = in.readString();
        alumniIntroduce = in.readString();
        alumniLeader = in.readString();
        alumniName = in.readString();
        alumniRegion = in.readString();
        alumniStart = in.readString();
        createTime = in.readString();
        userNum = in.readString();
        sortLetters = in.readString();
        honoraryUser = in.readString();
        alumniExec = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adminId);
        dest.writeString(adminName);
        dest.writeString(alumniAttribute);
        dest.writeInt(alumniId);
        dest.writeString(alumniImgUrl);
        dest.writeString(alumniIntroduce);
        dest.writeString(alumniLeader);
        dest.writeString(alumniName);
        dest.writeString(alumniRegion);
        dest.writeString(alumniStart);
        dest.writeString(createTime);
        dest.writeString(userNum);
        dest.writeString(sortLetters);
        // honoraryUser is written before alumniExec, the reverse of their declaration order; this
        // order has to stay matched with the reading constructor.
        dest.writeString(honoraryUser);
        dest.writeString(alumniExec);
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<SchoolmateGroupBean> CREATOR = new Creator<SchoolmateGroupBean>() {
        @Override
        public SchoolmateGroupBean createFromParcel(Parcel in) {
            return new SchoolmateGroupBean(in);
        }

        @Override
        public SchoolmateGroupBean[] newArray(int size) {
            return new SchoolmateGroupBean[size];
        }
    };

    public String getAlumniExec() {
        return alumniExec;
    }

    public void setAlumniExec(String alumniExec) {
        this.alumniExec = alumniExec;
    }

    public int getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAlumniAttribute() {
        return alumniAttribute;
    }

    public int getAlumniId() {
        return alumniId;
    }

    /**
     * The SortBean id for this class is alumniId, so it always matches getAlumniId.
     */
    @Override
    public int getId() {
        return alumniId;
    }

    public String getAlumniImgUrl() {
        return alumniImgUrl;
    }

    public String getAlumniIntroduce() {
        return alumniIntroduce;
    }

    public String getAlumniLeader() {
        return alumniLeader;
    }

    public String getAlumniName() {
        return alumniName;
    }

    public String getAlumniRegion() {
        return alumniRegion;
    }

    public String getAlumniStart() {
        return alumniStart;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserNum() {
        return userNum;
    }

    /**
     * 获取排列字母
     *
     * @return
     */
    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * 设置排列字母
     *
     * @param letters
     */
    public void setSortLetters(String letters) {
        this.sortLetters = letters;
    }


    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAlumniAttribute(String alumniAttribute) {
        this.alumniAttribute = alumniAttribute;
    }

    public void setAlumniId(int alumniId) {
        this.alumniId = alumniId;
    }

    public void setAlumniImgUrl(String alumniImgUrl) {
        this.alumniImgUrl = alumniImgUrl;
    }

    public void setAlumniIntroduce(String alumniIntroduce) {
        this.alumniIntroduce = alumniIntroduce;
    }

    public void setAlumniLeader(String alumniLeader) {
        this.alumniLeader = alumniLeader;
    }

    public void setAlumniName(String alumniName) {
        this.alumniName = alumniName;
    }

    public void setAlumniRegion(String alumniRegion) {
        this.alumniRegion = alumniRegion;
    }

    public void setAlumniStart(String alumniStart) {
        this.alumniStart = alumniStart;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHonoraryUser() {
        return honoraryUser;
    }

    public void setHonoraryUser(String honoraryUser) {
        this.honoraryUser = honoraryUser;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
