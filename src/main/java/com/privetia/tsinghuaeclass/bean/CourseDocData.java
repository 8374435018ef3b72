/*
 * Holds one course document: its name, courseDocSort, URL and fileSize as strings, its documenId,
 * the courseId it belongs to and a creation time string. Each field sits behind a plain getter and
 * setter.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Description:课程文件
 */

public class CourseDocData {

    private String courseDocName;
    private String courseDocSort;
    private String courseDocUrl;
    /**
     * Has the same name and int type as the courseId in CourseData.
     */
    private int courseId;
    private String createTime;
    /**
     * Spelled documenId in the field, the getter and the setter alike.
     */
    private int documenId;
    /**
     * fileSize is stored as a string, so any size arithmetic needs the caller to parse it.
     */
    private String fileSize;
    public String getCourseDocName() {
        return courseDocName;
    }

    public String getCourseDocSort() {
        return courseDocSort;
    }

    public String getCourseDocUrl() {
        return courseDocUrl;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDocumenId() {
        return documenId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setCourseDocName(String courseDocName) {
        this.courseDocName = courseDocName;
    }

    public void setCourseDocSort(String courseDocSort) {
        this.courseDocSort = courseDocSort;
    }

    public void setCourseDocUrl(String courseDocUrl) {
        this.courseDocUrl = courseDocUrl;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocumenId(int documenId) {
        this.documenId = documenId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

}
