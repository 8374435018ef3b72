/*
 * Callbacks the presenter uses to push results to the screen, plus the RxPermissions instance it
 * needs for permission requests.
 */
package com.privetia.tsinghuaeclass.mediaplay.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;

public interface MediaPlayView extends IView {
    void onSignUpCancelled();

    RxPermissions getRxPermissions();

    void callPhone(String phone);

    void showOnlineNum(String s);

    void showSignUpState(boolean isSignUp);

    void showUserInfo(UserData data);
}
