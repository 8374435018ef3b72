/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: logs in and out of IM. No IM cloud is here: the signature is not checked,
 * login makes the id the current user of the local store and succeeds.
 */
package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class LoginBusiness {
    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify);
        // The callback runs before loginIm returns, whereas the IM SDK answers asynchronously,
        // after its server replies.
        callBack.onSuccess();
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout();
        callBack.onSuccess();
    }
}
