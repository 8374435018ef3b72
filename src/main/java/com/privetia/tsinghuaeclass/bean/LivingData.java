/*
 * Holds one live-session record with getters and setters, and is Parcelable so it can be handed
 * between Android components. writeToParcel writes all 24 fields in declaration order, and the
 * protected Parcel constructor, reached through CREATOR, reads them in that same order and with
 * the same types. A change on either side has to be mirrored on the other, since a Parcel stores
 * only values and one misplaced read shifts every field after it.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LivingData implements Parcelable {

    /**
     * The no-arg constructor leaves the Strings null, the ints 0 and the booleans false. It is
     * required because declaring the Parcel constructor removes the implicit default one.
     */
    public LivingData() {
    }

    private int activityContacts;
    private boolean collection;
    private String createTime;
    private String isShare;
    /**
     * isShowlimit, onlineNum and replayNum are Strings here, whereas EventBean keeps them as ints.
     * They are parcelled with writeString and readString, may be null, and any numeric use needs
     * parsing by the caller.
     */
    private String isShowlimit;
    /**
     * The String isSignUp and the boolean signUpState are separate fields, and nothing here keeps
     * them consistent.
     */
    private String isSignUp;
    private String liveAddress;
    private String liveClass;
    private String liveEndTime;
    private int liveId;
    private String liveImgUrl;
    private String liveIntroduce;
    private String liveName;
    private String liveSpeaker;
    private String liveStartTime;
    private int liveState;
    private int liveType;
    private String onlineNum;
    private String registNumlimit;
    private String replayNum;
    private String replayUrl;
    private boolean signUpState;
    private String rtmpUrl;
    private String sponsor;

    public int getActivityContacts() {
        return activityContacts;
    }

    public void setActivityContacts(int activityContacts) {
        this.activityContacts = activityContacts;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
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

    public String getIsShowlimit() {
        return isShowlimit;
    }

    public void setIsShowlimit(String isShowlimit) {
        this.isShowlimit = isShowlimit;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveClass() {
        return liveClass;
    }

    public void setLiveClass(String liveClass) {
        this.liveClass = liveClass;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public void setLiveImgUrl(String liveImgUrl) {
        this.liveImgUrl = liveImgUrl;
    }

    public String getLiveIntroduce() {
        return liveIntroduce;
    }

    public void setLiveIntroduce(String liveIntroduce) {
        this.liveIntroduce = liveIntroduce;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveSpeaker() {
        return liveSpeaker;
    }

    public void setLiveSpeaker(String liveSpeaker) {
        this.liveSpeaker = liveSpeaker;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getRegistNumlimit() {
        return registNumlimit;
    }

    public void setRegistNumlimit(String registNumlimit) {
        this.registNumlimit = registNumlimit;
    }

    public String getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(String replayNum) {
        this.replayNum = replayNum;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public boolean isSignUpState() {
        return signUpState;
    }

    public void setSignUpState(boolean signUpState) {
        this.signUpState = signUpState;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityContacts);
        // Writes collection as one byte, 1 for true and 0 for false. The reader maps any non-zero
        // byte back to true.
        dest.writeByte(this.collection ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.isShare);
        dest.writeString(this.isShowlimit);
        dest.writeString(this.isSignUp);
        dest.writeString(this.liveAddress);
        dest.writeString(this.liveClass);
        dest.writeString(this.liveEndTime);
        dest.writeInt(this.liveId);
        dest.writeString(this.liveImgUrl);
        dest.writeString(this.liveIntroduce);
        dest.writeString(this.liveName);
        dest.writeString(this.liveSpeaker);
        dest.writeString(this.liveStartTime);
        dest.writeInt(this.liveState);
        dest.writeInt(this.liveType);
        dest.writeString(this.onlineNum);
        dest.writeString(this.registNumlimit);
        dest.writeString(this.replayNum);
        dest.writeString(this.replayUrl);
        dest.writeByte(this.signUpState ? (byte) 1 : (byte) 0);
        dest.writeString(this.rtmpUrl);
        dest.writeString(this.sponsor);
    }

    /**
     * Reads values back in exactly the sequence writeToParcel used. For example, the third read
     * must be the String createTime because the third write was createTime. Reading liveId with
     * readString instead of readInt would misalign every later field.
     */
    protected LivingData(Parcel in) {
        this.activityContacts = in.readInt();
        this.collection = in.readByte() != 0;
        this.createTime = in.readString();
        this.isShare = in.readString();
        this.isShowlimit = in.readString();
        this.isSignUp = in.readString();
        this.liveAddress = in.readString();
        this.liveClass = in.readString();
        this.liveEndTime = in.readString();
        this.liveId = in.readInt();
        this.liveImgUrl = in.readString();
        this.liveIntroduce = in.readString();
        this.liveName = in.readString();
        this.liveSpeaker = in.readString();
        this.liveStartTime = in.readString();
        this.liveState = in.readInt();
        this.liveType = in.readInt();
        this.onlineNum = in.readString();
        this.registNumlimit = in.readString();
        this.replayNum = in.readString();
        this.replayUrl = in.readString();
        // signUpState is restored from its single byte, which sits between replayUrl and rtmpUrl
        // in the stream.
        this.signUpState = in.readByte() != 0;
        this.rtmpUrl = in.readString();
        this.sponsor = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild LivingData objects from a
     * Parcel, so its name and its public static final modifiers must not change.
     */
    public static final Parcelable.Creator<LivingData> CREATOR = new Parcelable.Creator<LivingData>() {
        @Override
        public LivingData createFromParcel(Parcel source) {
            return new LivingData(source);
        }

        @Override
        public LivingData[] newArray(int size) {
            // Returns a null-filled array of the requested size for the framework to populate.
            return new LivingData[size];
        }
    };
}
