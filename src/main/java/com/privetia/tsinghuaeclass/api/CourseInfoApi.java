/*
 * Model contract for one course's detail: returns a BaseJson-wrapped group, list wrappers of
 * documents and evaluations, and a StateJson. Each result is an RxJava Observable the caller
 * subscribes to.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface CourseInfoApi extends IModel {
    Observable<BaseJson<MyGroupBean>> fetchMyGroup(String courseId);
    Observable<StateJson> fetchGroupStatus(String studyId);
    Observable<BaseListBean<CourseDocData>> fetchCourseDocs(String courseId);
    Observable<BaseListBean<CourseEvaData>> fetchCourseEvaluations(String courseId);

}
