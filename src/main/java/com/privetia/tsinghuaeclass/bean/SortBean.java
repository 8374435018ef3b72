package com.privetia.tsinghuaeclass.bean;

/**
 * 能够被排序的类
 */

public abstract class SortBean {
    /**
     * 获取排列字母
     *
     * @return
     */
    public abstract String getSortLetters();

    /**
     * 设置排列字母
     *
     * @param letters
     */
    public abstract void setSortLetters(String letters);

    /**
     * 获取Id
     *
     * @return
     */
    public abstract int getId();
}
