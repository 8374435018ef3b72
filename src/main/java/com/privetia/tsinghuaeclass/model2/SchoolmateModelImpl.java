/*
 * Implements SchoolmateModel by calling OpenApiService, obtained from the BaseModel environment
 * each time. Three methods, user info, class details and grades, return the service's wrapped
 * reply untouched. The other six flatMap the BaseListBean reply through Observable.fromIterable,
 * so a subscriber gets one onNext per list entry in server order and then completion, and only
 * learns how many entries arrived at onComplete.
 */
package com.privetia.tsinghuaeclass.model2;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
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
import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class SchoolmateModelImpl extends BaseModel implements SchoolmateModel {

    public SchoolmateModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<UserData> getClassmates(String id) {
        // Sends the id to listUsers, the same endpoint GroupModelImpl.getUserList returns whole;
        // here a reply holding three users becomes three UserData emissions.
        return environment
                .obtainService(OpenApiService.class)
                .listUsers(id)
                .flatMap(new Function<BaseListBean<UserData>, ObservableSource<UserData>>() {
                    @Override
                    public ObservableSource<UserData> apply(BaseListBean<UserData> baseListBean) throws Exception {
                        return Observable.fromIterable(baseListBean.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String id) {
        // Same fetchUser call as the other models; the BaseJson wrapper is left for the caller to
        // unwrap.
        return environment
                .obtainService(OpenApiService.class)
                .fetchUser(id);
    }

    @Override
    public Observable<BaseListBean<ClassDetail>> getClassDetails(String page) {
        // The page string goes to listClassDetails as given; no number parsing or bounds check
        // happens here, and the reply stays a single BaseListBean.
        return environment
                .obtainService(OpenApiService.class)
                .listClassDetails(page);
    }

    @Override
    public Observable<SchoolmateGroupBean> getSchoolmateGroups(String id) {
        // The parameter is named id here and tabType in SchoolmateModel; either way it is passed
        // straight to listSchoolmateGroups.
        return environment
                .obtainService(OpenApiService.class)
                .listSchoolmateGroups(id)
                .flatMap(new Function<BaseListBean<SchoolmateGroupBean>, ObservableSource<SchoolmateGroupBean>>() {
                    @Override
                    public ObservableSource<SchoolmateGroupBean> apply(BaseListBean<SchoolmateGroupBean> schoolmateGroupBeanBaseListBean) throws Exception {
                        // Flattens the group list; an empty list yields completion with no items,
                        // while a null data field errors the stream with a NullPointerException.
                        return Observable.fromIterable(schoolmateGroupBeanBaseListBean.getData());
                    }
                });
    }

    @Override
    public Observable<GroupUserData> getGroupUsers(String id) {
        // Same chain as GroupModelImpl.getGroupUsers and FriendsModelImpl.getGroupUsers, so a
        // change to listGroupUsers affects all three.
        return environment
                .obtainService(OpenApiService.class)
                .listGroupUsers(id)
                .flatMap(new Function<BaseListBean<GroupUserData>, ObservableSource<GroupUserData>>() {
                    @Override
                    public ObservableSource<GroupUserData> apply(BaseListBean<GroupUserData> listBean) throws Exception {
                        return Observable.fromIterable(listBean.getData());
                    }
                });
    }

    @Override
    public Observable<BaseListBean<GradeBean>> getGrades(String id) {
        // Returns the grade list still wrapped, unlike the flattened calls around it.
        return environment
                .obtainService(OpenApiService.class)
                .listGrades(id);
    }

    @Override
    public Observable<SchoolmateSociety> getSchoolmateSocieties(String id) {
        // Emits each SchoolmateSociety separately; if the service stream errors, flatMap forwards
        // that error and no further items follow.
        return environment
                .obtainService(OpenApiService.class)
                .listSchoolmateSocieties(id)
                .flatMap(new Function<BaseListBean<SchoolmateSociety>, ObservableSource<SchoolmateSociety>>() {
                    @Override
                    public ObservableSource<SchoolmateSociety> apply(BaseListBean<SchoolmateSociety> schoolmateSocietyList) throws Exception {
                        return Observable.fromIterable(schoolmateSocietyList.getData());
                    }
                });
    }

    @Override
    public Observable<MyGroupBean> getMyGroups(String id) {
        // Uses listJoinedGroups and flattens it, whereas GroupModelImpl.getMyGroupList calls
        // listJoinedGroupsAlt and keeps the list.
        return environment
                .obtainService(OpenApiService.class)
                .listJoinedGroups(id)
                .flatMap(new Function<BaseListBean<MyGroupBean>, ObservableSource<MyGroupBean>>() {
                    @Override
                    public ObservableSource<MyGroupBean> apply(BaseListBean<MyGroupBean> myGroupBeanBaseListBean) throws Exception {
                        return Observable.fromIterable(myGroupBeanBaseListBean.getData());
                    }
                });
    }

    @Override
    public Observable<BuildGroupBean> getBuildGroups(String id) {
        // Passes the id to listBuildGroups and emits each BuildGroupBean on its own; as with the
        // other flattened calls, a null list ends the stream in error.
        return environment
                .obtainService(OpenApiService.class)
                .listBuildGroups(id)
                .flatMap(new Function<BaseListBean<BuildGroupBean>, ObservableSource<BuildGroupBean>>() {
                    @Override
                    public ObservableSource<BuildGroupBean> apply(BaseListBean<BuildGroupBean> buildGroupBeanBaseListBean) throws Exception {
                        return Observable.fromIterable(buildGroupBeanBaseListBean.getData());
                    }
                });
    }

}
