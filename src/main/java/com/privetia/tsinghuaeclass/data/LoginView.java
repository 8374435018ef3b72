/*
 * Callbacks the login screen gets: a failure message, or a user id with its IM signature.
 */
package com.privetia.tsinghuaeclass.data;

import com.privetia.basemodule.mvp.IView;

public interface LoginView extends IView {


    void onLoginFailed(String msg);

    void onImLogin(int id, String imSig);
}
