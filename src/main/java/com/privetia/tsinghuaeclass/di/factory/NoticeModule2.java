/*
 * Stores one LivingSignUpView for lookup and narrows a LivingSignUpModelImpl to LivingSignUpModel
 * by returning the same object it is given.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;
import com.privetia.tsinghuaeclass.live.model.LivingSignUpModelImpl;

public class NoticeModule2 {
    private final LivingSignUpView component;

    public NoticeModule2(LivingSignUpView component) {
        this.component = component;
    }

    LivingSignUpModel bindPresenter(LivingSignUpModelImpl presenter) {
        return presenter;
    }

    LivingSignUpView getComponent() {
        return component;
    }
}
