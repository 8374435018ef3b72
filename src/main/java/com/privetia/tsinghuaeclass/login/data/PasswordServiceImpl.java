/*
 * Posts the signed body unchanged to OpenApiService.postState. The server operation is chosen by
 * the methodName inside the body, on the same endpoint that UserInfoServiceImpl uses.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class PasswordServiceImpl extends BaseModel implements PasswordService {

    public PasswordServiceImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> changePassword(String body) {
        return environment.obtainService(OpenApiService.class).postState(body);
    }
}
