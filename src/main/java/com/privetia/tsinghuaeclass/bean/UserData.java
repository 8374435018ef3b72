/*
 * Holds one user's profile and makes it Parcelable so a user can be handed between Android
 * components. writeToParcel flattens all twenty-one fields in declaration order, writing the
 * friends flag as a single byte, and the Parcel constructor, used through CREATOR, reads them back
 * in the same order. As a SortBean it reports userId as its id and keeps a sortLetters value that
 * is parcelled with the rest. The other members are plain accessors with no validation.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户数据
 */

public class UserData extends SortBean implements Parcelable {

    private String brithDate;
    private String chCompany;
    private String chIdentity;
    private String chIndustry;
    private String chPosition;
    private String chRegion;
    private String className;
    private String classNum;
    /**
     * friends is the only boolean field; it is false until setFriends is called or a parcel
     * carrying a nonzero byte for it is read.
     */
    private boolean friends;
    private String postalAddress;
    private String postcode;
    private String userAccount;
    private String userAvatar;
    private String userEmail;
    /**
     * userId is the value behind both getUserId and getId; userTypeId is a separate int that only
     * its own accessors touch.
     */
    private int userId;
    private String userName;
    private String userPhone;
    private int userTypeId;
    private String wechatNum;
    /**
     * Sort key for SortBean, changed only through setSortLetters and included in the parcel.
     */
    private String sortLetters;
    private String signIM;             //用户Im标示

    /**
     * Creates a user with every field at its default, for setters to fill.
     */
    public UserData(){
    }

    /**
     * Must read in exactly the order writeToParcel writes, since a Parcel keeps no names: eighteen
     * strings, two ints and one byte. The byte is turned back into a boolean by comparing it with
     * zero, so 1 gives true and 0 gives false.
     */
    protected UserData(Parcel in) {
        brithDate = in.readString();
        chCompany = in.readString();
        chIdentity = in.readString();
        chIndustry = in.readString();
        chPosition = in.readString();
        chRegion = in.readString();
        className = in.readString();
        classNum = in.readString();
        // Any nonzero byte counts as true here, matching the 1 or 0 that writeToParcel stores for
        // the flag.
        friends = in.readByte() != 0;
        postalAddress = in.readString();
        postcode = in.readString();
        userAccount = in.readString();
        userAvatar = in.readString();
        userEmail = in.readString();
        userId = in.readInt();
        userName = in.readString();
        userPhone = in.readString();
        userTypeId = in.readInt();
        wechatNum = in.readString();
        sortLetters = in.readString();
        signIM = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brithDate);
        dest.writeString(chCompany);
        dest.writeString(chIdentity);
        dest.writeString(chIndustry);
        dest.writeString(chPosition);
        dest.writeString(chRegion);
        dest.writeString(className);
        dest.writeString(classNum);
        // The flag is stored as a byte: true becomes 1 and false becomes 0, and the constructor
        // reads it back with a nonzero check.
        dest.writeByte((byte) (friends ? 1 : 0));
        dest.writeString(postalAddress);
        dest.writeString(postcode);
        dest.writeString(userAccount);
        dest.writeString(userAvatar);
        dest.writeString(userEmail);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeInt(userTypeId);
        dest.writeString(wechatNum);
        dest.writeString(sortLetters);
        // signIM is written last, so any field added after it must also be read after signIM in
        // the constructor.
        dest.writeString(signIM);
    }

    /**
     * Returns 0 because the parcel holds only strings, ints and a byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses createFromParcel to rebuild a user through the Parcel constructor, and newArray
     * to allocate an array of the given size whose entries start null.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    public String getBrithDate() {
        return brithDate;
    }

    public String getChCompany() {
        return chCompany;
    }

    public String getChIdentity() {
        return chIdentity;
    }

    public String getChIndustry() {
        return chIndustry;
    }

    public String getChPosition() {
        return chPosition;
    }

    public String getChRegion() {
        return chRegion;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNum() {
        return classNum;
    }

    /**
     * The SortBean id is userId, so getId and getUserId always return the same number.
     */
    @Override
    public int getId() {
        return userId;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSignIM() {
        return signIM;
    }

    /**
     * 获取排列字母
     *
     * @return
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public boolean isFriends() {
        return friends;
    }

    public void setBrithDate(String brithDate) {
        this.brithDate = brithDate;
    }

    public void setChCompany(String chCompany) {
        this.chCompany = chCompany;
    }

    public void setChIdentity(String chIdentity) {
        this.chIdentity = chIdentity;
    }

    public void setChIndustry(String chIndustry) {
        this.chIndustry = chIndustry;
    }

    public void setChPosition(String chPosition) {
        this.chPosition = chPosition;
    }

    public void setChRegion(String chRegion) {
        this.chRegion = chRegion;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSignIM(String signIM) {
        this.signIM = signIM;
    }

    /**
     * 设置排列字母
     *
     * @param sortLetters
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserTypeId(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }
}
