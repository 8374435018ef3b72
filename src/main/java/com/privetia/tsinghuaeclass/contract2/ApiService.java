package com.privetia.tsinghuaeclass.contract2;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.Modules;

import io.reactivex.Observable;

import java.util.List;

/**
 * Every fetch except getModules takes orgId and returns an Observable; getModules returns its list
 * directly.
 */
public interface ApiService extends IModel {

    //获取模块
    List<Modules> getModules();

    //获取banner
    Observable<BaseListBean<BannerResBean>> getBanners(String orgId);

    //获取课程
    Observable<BaseJson<CourseData>> getCourse(String orgId);

    //获取直播
    Observable<BaseJson<LivingData>> getLiving(String orgId);

    //获取活动
    Observable<BaseJson<EventBean>> getEvent(String orgId);

}
