/*
 * A presenter that only hands a ProfileBaseModel and a ProfileBaseView to BasePresenter and adds
 * no behaviour of its own.
 */
package com.privetia.tsinghuaeclass.presenter3;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProfilePresenterBase extends BasePresenter<ProfileBaseModel, ProfileBaseView> {

    public ProfilePresenterBase(ProfileBaseModel model, ProfileBaseView view, RxErrorHandler errorHandler) {
        super(model, view);
    }
}
