/*
 * Stores a UserInfoView from its constructor and returns it, and returns a UserInfoModelImpl
 * unchanged as UserInfoModel.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.contract4.UserInfoView;
import com.privetia.tsinghuaeclass.model2.UserInfoModelImpl;

public class PresenterModule {

    private final UserInfoView module;

    public PresenterModule(UserInfoView module) {
        this.module = module;
    }

    UserInfoView getModule() {
        return module;
    }

    /**
     * The argument comes back as the same object, seen through its interface.
     */
    UserInfoModel bindPresenter(UserInfoModelImpl userInfoModel) {
        return userInfoModel;
    }
}
