package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;

public interface UserInfoView extends IView {

    void showUserInfo(UserData user);

    /**
     * Receives the value given to requestCall, and only after permission is granted.
     */
    void callPhone(String phone);

    com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

    void onSignUpSuccess();
}
