/*
 * Holds one event record as plain fields with getters and setters, and flattens it into an Android
 * Parcel so it can be handed between components, for example inside an Intent. writeToParcel
 * writes all 25 fields in a fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence with the same types. The two must stay in
 * lockstep, because a Parcel carries only values and no field names, so one mismatched read shifts
 * every read after it.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBean implements Parcelable {

    /**
     * The no-arg constructor leaves every String null, every int 0 and both booleans false until
     * the setters fill them in. It has to be written out because declaring the Parcel constructor
     * removes Java's implicit default constructor.
     */
    public EventBean() {

    }

    /**
     * Times such as activityStartTime, activityEndTime, registOverTime and createTime are kept as
     * raw Strings and are never parsed here, so their format is whatever the caller stores.
     */
    private String activityAddress;
    private String activityAttribute;
    private String activityClassify;
    private int activityContacts;
    private String activityEndTime;
    private int activityId;
    private String activityImgUrl;
    private String activityIntroduce;
    private String activityName;
    private String activityStartTime;
    private int activityState;
    private boolean collection;
    private String createTime;
    private String isShare;
    private int isShowRegist;
    private int isShowlimit;
    private int onlineNum;
    private String registNumlimit;
    private String registOverTime;
    private int replayNum;
    private String replayUrl;
    private String rtmpUrl;
    /**
     * sSignUp is an int, separate from the boolean signUpState below. Both are stored and
     * parcelled independently, and nothing in this class keeps them consistent.
     */
    private int sSignUp;
    private int liveType;
    private boolean signUpState;

    public boolean isCollection() {
        return collection;
    }

    public boolean isSignUpState() {
        return signUpState;
    }

    public void setSignUpState(boolean signUpState) {
        this.signUpState = signUpState;
    }

    public int getIsShowRegist() {
        return isShowRegist;
    }

    public void setIsShowRegist(int isShowRegist) {
        this.isShowRegist = isShowRegist;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getSSignUp() {
        return sSignUp;
    }

    public void setSSignUp(int signUp) {
        sSignUp = signUp;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityAttribute() {
        return activityAttribute;
    }

    public void setActivityAttribute(String activityAttribute) {
        this.activityAttribute = activityAttribute;
    }

    public String getActivityClassify() {
        return activityClassify;
    }

    public void setActivityClassify(String activityClassify) {
        this.activityClassify = activityClassify;
    }

    public int getActivityContacts() {
        return activityContacts;
    }

    public void setActivityContacts(int activityContacts) {
        this.activityContacts = activityContacts;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public void setActivityIntroduce(String activityIntroduce) {
        this.activityIntroduce = activityIntroduce;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public int getIsShowlimit() {
        return isShowlimit;
    }

    public void setIsShowlimit(int isShowlimit) {
        this.isShowlimit = isShowlimit;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getRegistNumlimit() {
        return registNumlimit;
    }

    public void setRegistNumlimit(String registNumlimit) {
        this.registNumlimit = registNumlimit;
    }

    public String getRegistOverTime() {
        return registOverTime;
    }

    public void setRegistOverTime(String registOverTime) {
        this.registOverTime = registOverTime;
    }

    public int getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityAddress);
        dest.writeString(this.activityAttribute);
        dest.writeString(this.activityClassify);
        dest.writeInt(this.activityContacts);
        dest.writeString(this.activityEndTime);
        dest.writeInt(this.activityId);
        dest.writeString(this.activityImgUrl);
        dest.writeString(this.activityIntroduce);
        dest.writeString(this.activityName);
        dest.writeString(this.activityStartTime);
        dest.writeInt(this.activityState);
        // Parcel has no boolean write used here, so the boolean goes out as one byte, 1 for true
        // and 0 for false. The reader treats any non-zero byte as true.
        dest.writeByte(this.collection ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.isShare);
        dest.writeInt(this.isShowRegist);
        dest.writeInt(this.isShowlimit);
        dest.writeInt(this.onlineNum);
        dest.writeString(this.registNumlimit);
        dest.writeString(this.registOverTime);
        dest.writeInt(this.replayNum);
        dest.writeString(this.replayUrl);
        dest.writeInt(this.sSignUp);
        dest.writeByte(this.signUpState ? (byte) 1 : (byte) 0);
        dest.writeString(this.rtmpUrl);
        dest.writeInt(this.liveType);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order and types that writeToParcel
     * wrote them. For example, swapping the reads of activityContacts (int) and activityEndTime
     * (String) would pull an int from where a String begins and corrupt every field read after it.
     */
    protected EventBean(Parcel in) {
        this.activityAddress = in.readString();
        this.activityAttribute = in.readString();
        this.activityClassify = in.readString();
        this.activityContacts = in.readInt();
        this.activityEndTime = in.readString();
        this.activityId = in.readInt();
        this.activityImgUrl = in.readString();
        this.activityIntroduce = in.readString();
        this.activityName = in.readString();
        this.activityStartTime = in.readString();
        this.activityState = in.readInt();
        // Reads back the single byte written for collection: 1 gives true and 0 gives false.
        this.collection = in.readByte() != 0;
        this.createTime = in.readString();
        this.isShare = in.readString();
        this.isShowRegist = in.readInt();
        this.isShowlimit = in.readInt();
        this.onlineNum = in.readInt();
        this.registNumlimit = in.readString();
        this.registOverTime = in.readString();
        this.replayNum = in.readInt();
        this.replayUrl = in.readString();
        this.sSignUp = in.readInt();
        this.signUpState = in.readByte() != 0;
        this.rtmpUrl = in.readString();
        this.liveType = in.readInt();
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR to rebuild
     * EventBean objects from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // fills when it unparcels arrays of EventBean.
            return new EventBean[size];
        }
    };
}
