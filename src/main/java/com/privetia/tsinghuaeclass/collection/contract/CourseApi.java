/*
 * Declares the network calls the collection screen's presenter uses. Each takes one signed request
 * string and returns an RxJava Observable of the parsed reply: one changes a collection's state,
 * three fetch a course, live session or event, and one lists collections.
 */
package com.privetia.tsinghuaeclass.collection.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface CourseApi extends IModel {

    Observable<StateJson> setCollection(String apimethod);

    Observable<BaseJson<CourseData>> getCoursesInfo(String apimethod);

    Observable<BaseJson<LivingData>> getLiveInfo(String apimethod);

    Observable<BaseJson<EventBean>> getActivityInfo(String apimethod);

    Observable<BaseListBean<CollectionBean>> getCollections(String apimethod);
}
