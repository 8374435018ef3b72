/*
 * Keeps login settings in the preference file appInfo under the keys account, password and
 * IsRememberPwd. It fetches the user through OpenApiService.fetchUser, passing on the signed body
 * it is given.
 */
package com.privetia.tsinghuaeclass.login.data;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

public class LoginModelImpl extends BaseModel implements LoginModel {

    public LoginModelImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public void savePassword(String password) {
        SpUtil.putToFile("appInfo",ToastUtils.getContext(),"password",password);
    }

    @Override
    public Observable<BaseJson<UserData>> login(String bodyParams) {
        // The service is obtained from the environment on every call.
        return environment.obtainService(OpenApiService.class).fetchUser(bodyParams);
    }


    @Override
    public void saveAccount(String account) {
        SpUtil.putToFile("appInfo", ToastUtils.getContext(), "account", account);
    }

    @Override
    public void setRememberPwd(boolean b) {
        SpUtil.putToFile("appInfo", ToastUtils.getContext(), "IsRememberPwd", b);
    }

    @Override
    public boolean isRememberPwd() {
        // Returns false when the flag was never written; the cast assumes the boolean that
        // setRememberPwd stores.
        return (boolean) SpUtil.getFromFile("appInfo", ToastUtils.getContext(), "IsRememberPwd", false);
    }

    @Override
    public String getAccount() {
        // Returns the empty string when no account was saved, so callers need not check for null.
        return (String) SpUtil.getFromFile("appInfo", ToastUtils.getContext(), "account", "");
    }

    @Override
    public String getPassword() {

        return (String) SpUtil.getFromFile("appInfo", ToastUtils.getContext(), "password", "");
    }
}
