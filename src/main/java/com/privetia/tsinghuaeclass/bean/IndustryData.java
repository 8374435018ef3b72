/*
 * Describes one industry sector that can contain child sectors, so the childs list forms a tree.
 * It feeds a picker-view wheel: the picker library calls getPickerViewText on each item it shows,
 * and this class answers with sectorName.
 */
package com.privetia.tsinghuaeclass.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class IndustryData implements IPickerViewData {

    private int chSort;
    private int createId;
    private int parentId;
    private int sectorId;
    private String sectorName;
    private String createTime;

    /**
     * Holds the nested sectors, of the same type. It stays null until setChilds is called, so code
     * walking the tree must handle null as well as an empty list.
     */
    private List<IndustryData> childs;

    public int getChSort() {
        return chSort;
    }

    public void setChSort(int chSort) {
        this.chSort = chSort;
    }

    public List<IndustryData> getChilds() {
        return childs;
    }

    public void setChilds(List<IndustryData> childs) {
        this.childs = childs;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSectorId() {
        return sectorId;
    }

    public void setSectorId(int sectorId) {
        this.sectorId = sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    @Override
    public String getPickerViewText() {
        return sectorName;
    }
}
