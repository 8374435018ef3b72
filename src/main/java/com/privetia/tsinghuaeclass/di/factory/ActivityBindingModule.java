/*
 * Holds the LoginView given at construction and serves it, a LoginModelImpl exposed as LoginModel,
 * and a new RxPermissions built over that view.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;

import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.data.LoginView;
import com.privetia.tsinghuaeclass.login.data.LoginModelImpl;

public class ActivityBindingModule {

    private final LoginView module;

    public ActivityBindingModule(LoginView module) {
        this.module = module;
    }

    LoginView getModule() {
        return module;
    }

    LoginModel bindPresenter(LoginModelImpl loginModel) {
        return loginModel;
    }

    com.tbruyelle.rxpermissions2.RxPermissions provideActivityDelegate() {
        // The cast requires the stored view to be an Activity; otherwise each call throws
        // ClassCastException.
        return new com.tbruyelle.rxpermissions2.RxPermissions((Activity) module);
    }
}
