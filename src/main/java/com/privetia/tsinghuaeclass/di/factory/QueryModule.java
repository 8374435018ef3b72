/*
 * Holds the setting-contract UserInfoView given at construction and returns it from getView.
 * Through bindPresenter it adapts a UserInfoModelImpl to UserInfoModel, and the view is the only
 * state it keeps.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;
import com.privetia.tsinghuaeclass.setting.model.UserInfoModelImpl;

public class QueryModule {

    public QueryModule(UserInfoView view) {
        this.view = view;
    }

    private final UserInfoView view;

    UserInfoView getView() {
        return view;
    }

    /**
     * Returns the UserInfoModelImpl unchanged, exposed only through the UserInfoModel interface.
     */
    UserInfoModel bindPresenter(UserInfoModelImpl presenter) {
        return presenter;
    }

}
