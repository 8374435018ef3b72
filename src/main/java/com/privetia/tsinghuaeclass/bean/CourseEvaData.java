/*
 * Holds one course evaluation entry: its evaluateId, the courseId and courTemplateId it refers to,
 * a name, an explanation and courEvaluateSort as strings, a creation time string and a finish
 * flag. All of these are read and written through plain accessors with no checks.
 */
package com.privetia.tsinghuaeclass.bean;

/**
 * Description: 课程评价
 */
public class CourseEvaData {

    private String courEvaluateExplain;
    private String courEvaluateName;
    /**
     * courEvaluateSort is a string, not a number, so ordering by it is textual unless it is
     * parsed.
     */
    private String courEvaluateSort;
    /**
     * courTemplateId and courseId are both ints, so passing one where the other belongs still
     * compiles.
     */
    private int courTemplateId;
    private int courseId;
    private String createTime;
    private int evaluateId;
    /**
     * Read through isFinish(), and it stays false until setFinish is called.
     */
    private boolean finish;

    public String getCourEvaluateExplain() {
        return courEvaluateExplain;
    }

    public String getCourEvaluateName() {
        return courEvaluateName;
    }

    public String getCourEvaluateSort() {
        return courEvaluateSort;
    }

    public int getCourTemplateId() {
        return courTemplateId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setCourEvaluateExplain(String courEvaluateExplain) {
        this.courEvaluateExplain = courEvaluateExplain;
    }

    public void setCourEvaluateName(String courEvaluateName) {
        this.courEvaluateName = courEvaluateName;
    }

    public void setCourEvaluateSort(String courEvaluateSort) {
        this.courEvaluateSort = courEvaluateSort;
    }

    public void setCourTemplateId(int courTemplateId) {
        this.courTemplateId = courTemplateId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

}
