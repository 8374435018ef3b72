/*
 * Announcement model: its two calls each get OpenApiService from the environment and pass the
 * already signed parameter string straight through. Each returns the request as an Observable for
 * the caller to subscribe to.
 */
package com.privetia.tsinghuaeclass.im.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;

import io.reactivex.Observable;

/**
 * Model of a group's announcements: lists them and deletes one, with the signed parameters.
 */
public class NoticeListModelImpl extends BaseModel implements NoticeListModel {

    public NoticeListModelImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> deleteGroupNotice(String signParams) {
        // Deletion uses the shared postStateChange call with nothing added here, so everything the
        // request needs must already be in signParams.
        return environment.obtainService(OpenApiService.class).postStateChange(signParams);
    }

    @Override
    public Observable<BaseListBean<AnnouncementBean>> getGroupNotices(String signParams) {
        return environment.obtainService(OpenApiService.class).listAnnouncements(signParams);
    }
}
