/*
 * Declares the schoolmate screens' data calls, one per server endpoint. Where the return type is a
 * bare bean, SchoolmateModelImpl flattens the server list so each element is emitted separately;
 * BaseListBean and BaseJson results reach the caller whole.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface SchoolmateModel extends IModel {
    /**
     * Emits one UserData per classmate, so subscribers see repeated onNext calls and never a list.
     */
    Observable<UserData> getClassmates(String id);

    Observable<BaseJson<UserData>> getUserInfo(String id);

    /**
     * The page number travels as a string and is passed to the service unchanged.
     */
    Observable<BaseListBean<ClassDetail>> getClassDetails(String page);

    Observable<SchoolmateGroupBean> getSchoolmateGroups(String tabType);

    Observable<GroupUserData> getGroupUsers(String id);

    Observable<BaseListBean<GradeBean>> getGrades(String id);

    Observable<SchoolmateSociety> getSchoolmateSocieties(String id);

    Observable<MyGroupBean> getMyGroups(String id);

    Observable<BuildGroupBean> getBuildGroups(String id);
}
