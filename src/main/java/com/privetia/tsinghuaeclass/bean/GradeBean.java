/*
 * Holds a grade's id, name, image URL and creation time, and joins SortBean through overridden
 * getId and sort-letter accessors so that grades can be ordered like other SortBean types. It is
 * Parcelable: writeToParcel writes id, gradeName, gradeImgUrl and createTime, and the protected
 * constructor reached through CREATOR reads them back in that same order.
 */
package com.privetia.tsinghuaeclass.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GradeBean extends SortBean implements Parcelable {

    /**
     * The no-arg constructor is required because declaring the Parcel constructor removes the
     * implicit default one. It leaves id at 0 and the Strings null.
     */
    public GradeBean() {
    }

    private int id;
    private String gradeName;
    private String gradeImgUrl;
    private String createTime;
    private String sortLetters;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGradeImgUrl() {
        return gradeImgUrl;
    }

    public void setGradeImgUrl(String gradeImgUrl) {
        this.gradeImgUrl = gradeImgUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.gradeName);
        dest.writeString(this.gradeImgUrl);
        dest.writeString(this.createTime);
    }

    protected GradeBean(Parcel in) {
        this.id = in.readInt();
        this.gradeName = in.readString();
        this.gradeImgUrl = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<GradeBean> CREATOR = new Parcelable.Creator<GradeBean>() {
        @Override
        public GradeBean createFromParcel(Parcel source) {
            return new GradeBean(source);
        }

        @Override
        public GradeBean[] newArray(int size) {
            return new GradeBean[size];
        }
    };
}
