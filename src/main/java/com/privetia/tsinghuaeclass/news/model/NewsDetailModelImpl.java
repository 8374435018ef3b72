/*
 * Implements the detail model by passing the parameter string unchanged to fetchNews on the
 * OpenApiService obtained from the environment held by BaseModel. No parsing or caching happens
 * here; the presenter subscribes to the returned observable.
 */
package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;

import io.reactivex.Observable;

public class NewsDetailModelImpl extends BaseModel implements NewsDetailModel {


    public NewsDetailModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseJson<NewsBean>> getNewsDetail(String params) {
        // The service is obtained from the environment on each call rather than kept in a field.
        return environment.obtainService(OpenApiService.class).fetchNews(params);
    }
}
