/*
 * Model for publishing announcements: pushGroupNotice gets OpenApiService from the environment and
 * forwards the signed parameter string to postState unchanged.
 */
package com.privetia.tsinghuaeclass.im.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;

import io.reactivex.Observable;

/**
 * Model that publishes a group announcement with the signed parameters.
 */
public class PushNoticeModelImpl extends BaseModel implements PushNoticeModel {

    public PushNoticeModelImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> pushGroupNotice(String signParams) {
        // Nothing is added or checked here, so signParams must already hold the full signed
        // request; the reply is a StateJson.
        return environment.obtainService(OpenApiService.class).postState(signParams);
    }
}
