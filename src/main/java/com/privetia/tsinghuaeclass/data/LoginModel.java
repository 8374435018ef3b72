/*
 * Login data source: sends a signed login request that returns user data, and keeps the account,
 * the password and the remember-password flag between sessions.
 */
package com.privetia.tsinghuaeclass.data;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface LoginModel extends IModel {


    Observable<BaseJson<UserData>> login(String bodyParams);

    void saveAccount(String account);

    void setRememberPwd(boolean b);

    boolean isRememberPwd();

    String getAccount();

    String getPassword();

    void savePassword(String password);
}
