/*
 * Keeps the ProfileView passed to its constructor for getView. Through bindPresenter it exposes a
 * UserInfoServiceImpl as UserInfoService, returning the same object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.ProfileView;
import com.privetia.tsinghuaeclass.data.UserInfoService;
import com.privetia.tsinghuaeclass.login.data.UserInfoServiceImpl;

public class FriendModule {

    public FriendModule(ProfileView view) {
        this.view = view;
    }


    private final ProfileView view;

    ProfileView getView() {
        return view;
    }

    UserInfoService bindPresenter(UserInfoServiceImpl presenter) {
        return presenter;
    }


}
