/*
 * Holds one course record and passes it between Android components as a Parcelable. Unlike the
 * class and group records, it does not extend SortBean. writeToParcel and the Parcel constructor
 * move twenty fields in one fixed order, storing each of the three booleans as a single byte, and
 * CREATOR routes parcels back into that constructor.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:课程
 */

public class CourseData implements Parcelable{
    private boolean collection;
    private String courseAddress;
    private String courseDirection;
    private String courseEndTime;
    private int courseId;
    private String courseImgUrl;
    private String courseIntroduce;
    private String courseName;
    private String courseStartTime;
    /**
     * courseState is an int whose values this class does not interpret.
     */
    private int courseState;
    private String courseTeacher;
    private String createTime;
    /**
     * isShare is a String, while isShowRegist and isShowlimit are ints. None of them is a boolean,
     * so callers compare their raw values.
     */
    private String isShare;
    private int isShowRegist;
    private int isShowlimit;
    /**
     * registNumlimit is a string, not a number, so any numeric limit check must parse it first.
     */
    private String registNumlimit;
    private String registOverTime;
    /**
     * signUpState and groupChat are the last two bytes in the parcel, just before groupId.
     */
    private boolean signUpState;
    private boolean groupChat;
    /**
     * groupId is a String here, while the group and request records keep their group ids as ints.
     */
    private String groupId;
    public boolean isCollection() {
        return collection;
    }

    public String getCourseAddress() {
        return courseAddress;
    }

    public String getCourseDirection() {
        return courseDirection;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImgUrl() {
        return courseImgUrl;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public int getCourseState() {
        return courseState;
    }

    public String getCourseTeacher() {
        return courseTeacher;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public int getIsShowRegist() {
        return isShowRegist;
    }

    public int getIsShowlimit() {
        return isShowlimit;
    }

    public String getRegistNumlimit() {
        return registNumlimit;
    }

    public String getRegistOverTime() {
        return registOverTime;
    }

    public boolean isSignUpState() {
        return signUpState;
    }

    public boolean isGroupChat() {
        return groupChat;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setCourseAddress(String courseAddress) {
        this.courseAddress = courseAddress;
    }

    public void setCourseDirection(String courseDirection) {
        this.courseDirection = courseDirection;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setCourseState(int courseState) {
        this.courseState = courseState;
    }

    public void setCourseTeacher(String courseTeacher) {
        this.courseTeacher = courseTeacher;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setIsShowRegist(int isShowRegist) {
        this.isShowRegist = isShowRegist;
    }

    public void setIsShowlimit(int isShowlimit) {
        this.isShowlimit = isShowlimit;
    }

    public void setRegistNumlimit(String registNumlimit) {
        this.registNumlimit = registNumlimit;
    }

    public void setRegistOverTime(String registOverTime) {
        this.registOverTime = registOverTime;
    }

    public void setSignUpState(boolean signUpState) {
        this.signUpState = signUpState;
    }

    /**
     * No-argument constructor for filling through the setters; booleans start false, ints 0 and
     * strings null.
     */
    public CourseData(){

    }

    /**
     * Reads in writeToParcel's order: a byte, three strings, an int, four strings, an int, three
     * strings, two ints, two strings, two bytes, then one string. Each boolean is rebuilt as byte
     * != 0, so a written 1 gives true and a written 0 gives false. Reordering any read shifts
     * every later value into the wrong field.
     */
    protected CourseData(Parcel in) {
        collection = in.readByte() != 0;
        courseAddress = in.readString();
        courseDirection = in.readString();
        courseEndTime = in.readString();
        courseId = in.readInt();
        courseImgUrl = in.readString();
        courseIntroduce = in.readString();
        courseName = in.readString();
        courseStartTime = in.readString();
        courseState = in.readInt();
        courseTeacher = in.readString();
        createTime = in.readString();
        isShare = in.readString();
        isShowRegist = in.readInt();
        isShowlimit = in.readInt();
        registNumlimit = in.readString();
        registOverTime = in.readString();
        signUpState = in.readByte() != 0;
        groupChat = in.readByte() != 0;
        groupId = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as (byte) 1 or 0; for example, signUpState true writes 1. A new field must
     * be written and read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (collection ? 1 : 0));
        dest.writeString(courseAddress);
        dest.writeString(courseDirection);
        dest.writeString(courseEndTime);
        dest.writeInt(courseId);
        dest.writeString(courseImgUrl);
        dest.writeString(courseIntroduce);
        dest.writeString(courseName);
        dest.writeString(courseStartTime);
        dest.writeInt(courseState);
        dest.writeString(courseTeacher);
        dest.writeString(createTime);
        dest.writeString(isShare);
        dest.writeInt(isShowRegist);
        dest.writeInt(isShowlimit);
        dest.writeString(registNumlimit);
        dest.writeString(registOverTime);
        dest.writeByte((byte) (signUpState ? 1 : 0));
        dest.writeByte((byte) (groupChat ? 1 : 0));
        dest.writeString(groupId);
    }

    /**
     * Android locates this static creator by name. createFromParcel calls the Parcel constructor,
     * and newArray gives an array of nulls.
     */
    public static final Creator<CourseData> CREATOR = new Creator<CourseData>() {
        @Override
        public CourseData createFromParcel(Parcel in) {
            return new CourseData(in);
        }

        @Override
        public CourseData[] newArray(int size) {
            return new CourseData[size];
        }
    };
}
