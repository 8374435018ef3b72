/*
 * Keeps the PasswordView given at construction and returns it from getView. Through bindPresenter
 * it hands a PasswordServiceImpl back unchanged, typed as PasswordService.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.data.PasswordView;
import com.privetia.tsinghuaeclass.login.data.PasswordServiceImpl;

public class FriendPresenterModule {

    public FriendPresenterModule(PasswordView view) {
        this.view = view;
    }


    private final PasswordView view;

    PasswordView getView() {
        return view;
    }

    PasswordService bindPresenter(PasswordServiceImpl presenter) {
        return presenter;
    }


}
