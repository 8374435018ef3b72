package com.privetia.tsinghuaeclass.contract2;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.Modules;

import io.reactivex.k;

import java.util.List;

/**
 * Every fetch except getModules takes orgId and returns a k wrapper; getModules returns its list
 * directly.
 */
public interface ApiService extends IModel {

    //获取模块
    List<Modules> getModules();

    //获取banner
    k<BaseListBean<BannerResBean>> getBanners(String orgId);

    //获取课程
    k<BaseJson<CourseData>> getCourse(String orgId);

    //获取直播
    k<BaseJson<LivingData>> getLiving(String orgId);

    //获取活动
    k<BaseJson<EventBean>> getEvent(String orgId);

}
