/*
 * Model contract for a course list that returns course entries for an id and a state response,
 * both as RxJava Observables.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface CourseApi extends IModel {
    Observable<BaseListBean<CourseData>> fetchCourses(String id);

    Observable<StateJson> fetchStatus(String studyId);
}
