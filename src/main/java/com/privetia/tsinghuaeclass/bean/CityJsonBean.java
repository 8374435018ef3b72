/*
 * Holds one named entry and its list of nested CityBean items, each with a name and a list of area
 * strings, and serves as picker data.
 */
package com.privetia.tsinghuaeclass.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Description: 数据的解析
 */
public class CityJsonBean implements IPickerViewData {

    private String name;
    /**
     * The field is named city, but it is exposed as getCityList and setCityList.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker library calls this for the text it displays, which is just name.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
