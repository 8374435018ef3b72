package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.message.contract.UserInfoView;
import com.privetia.tsinghuaeclass.message.model.UserRepository;

public class MessageModule {

    private final UserInfoView view;

    UserInfoView getView() {
        return view;
    }

    public MessageModule(UserInfoView view) {
        this.view = view;
    }

    /**
     * Returns the same UserRepository object typed as UserInfoModel, with no wrapping or copying.
     */
    UserInfoModel bindPresenter(UserRepository presenter) {
        return presenter;
    }
}
