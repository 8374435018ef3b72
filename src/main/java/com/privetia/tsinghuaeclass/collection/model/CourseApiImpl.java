/*
 * Implements the collection network calls by obtaining the OpenApiService from the environment
 * held by the base model and forwarding the signed request string unchanged. No reply is
 * transformed here; threading, status checks and error display are left to the presenter's
 * subscriptions.
 */
package com.privetia.tsinghuaeclass.collection.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class CourseApiImpl extends BaseModel implements CourseApi {

    /**
     * The environment goes to BaseModel, which exposes it as the environment field that every
     * method below reads.
     */
    public CourseApiImpl(AppEnvironment repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each method asks the environment for the service on every call instead of keeping it in a
     * field of its own.
     */
    @Override
    public Observable<StateJson> setCollection(String apimethod) {
        return environment.obtainService(OpenApiService.class).postStateChange(apimethod);

    }

    @Override
    public Observable<BaseJson<CourseData>> getCoursesInfo(String apimethod) {
        return environment.obtainService(OpenApiService.class).fetchCourse(apimethod);

    }

    @Override
    public Observable<BaseJson<LivingData>> getLiveInfo(String apimethod) {
        return environment.obtainService(OpenApiService.class).fetchLiving(apimethod);

    }

    @Override
    public Observable<BaseJson<EventBean>> getActivityInfo(String apimethod) {
        return environment.obtainService(OpenApiService.class).fetchEvent(apimethod);

    }

    /**
     * Backs paged loading: the presenter puts page, row count and keyword into the parameters it
     * signs before calling this.
     */
    @Override
    public Observable<BaseListBean<CollectionBean>> getCollections(String apimethod) {
        return environment.obtainService(OpenApiService.class).listCollections(apimethod);

    }
}
