/*
 * Implements the news list model by forwarding each parameter string unchanged to the
 * OpenApiService obtained from the environment. getNews goes to listNews and setCollection goes to
 * postStateChange. The observables are returned untouched for the presenter to schedule and
 * subscribe to.
 */
package com.privetia.tsinghuaeclass.news.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.news.contract.NewsListModel;

import io.reactivex.Observable;

public class NewsListModelImpl extends BaseModel implements NewsListModel {

    public NewsListModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    @Override
    public Observable<BaseListBean<NewsBean>> getNews(String params) {

        return environment.obtainService(OpenApiService.class).listNews(params);

    }

    @Override
    public Observable<StateJson> setCollection(String params) {
        // Collection changes go through the same service interface as the listing; the parameter
        // string must already be built and signed by the caller.
        return environment.obtainService(OpenApiService.class).postStateChange(params);
    }
}
