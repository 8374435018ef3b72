/*
 * Remote StylesDataSource. Each method obtains OpenApiService from the environment held by
 * BaseModel, forwards the signed parameter string to one service call, and returns that Observable
 * unchanged; StylesPresenter adds the threading and lifecycle binding.
 */
package com.privetia.tsinghuaeclass.remote;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.contract5.StylesDataSource;

import io.reactivex.Observable;

public class StylesRemoteDataSource extends BaseModel implements StylesDataSource {

    public StylesRemoteDataSource(AppEnvironment appEnv) {
        super(appEnv);
    }


    @Override
    public Observable<StateJson> setCollection(String params) {
        return environment.obtainService(OpenApiService.class).postStateChange(params);
    }

    /**
     * The emitted BaseListBean carries both the page data and the total that StylesPresenter uses
     * for paging.
     */
    @Override
    public Observable<BaseListBean<StylesListBean>> getStyles(String params) {
        return environment.obtainService(OpenApiService.class).listStyles(params);
    }
}
