/*
 * Declares what a home screen view must offer: taking a list adapter and showing banners, course,
 * live and event data. The show methods take plain beans and lists, not ApiService's wrappers.
 */
package com.privetia.tsinghuaeclass.contract2;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;

import java.util.List;

public interface HomeView extends IView {

    /**
     * Takes the raw BaseAdapter type, so an adapter of any item type can be passed in.
     */
    void setAdapter(BaseAdapter mAdapter);

    //展示banner
    void showBanners(List<BannerResBean> list);

    //展示课程
    void showCourse(CourseData data);

    //展示直播
    void showLiving(LivingData data);

    //展示活动
    void showEvent(EventBean data);

}
