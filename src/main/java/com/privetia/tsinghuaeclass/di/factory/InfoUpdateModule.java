/*
 * Holds one ProfileView and offers it, a ProfileApiImpl returned as ProfileApi, an RxPermissions
 * bound to that view, and a new InfoUpdateFragment per call.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.privetia.tsinghuaeclass.mine.ui.InfoUpdateFragment;
import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;
import com.privetia.tsinghuaeclass.profile.contract.ProfileView;
import com.privetia.tsinghuaeclass.profile.model.ProfileApiImpl;

public class InfoUpdateModule {
    private final ProfileView component;

    public InfoUpdateModule(ProfileView component) {
        this.component = component;
    }

    ProfileApi bindPresenter(ProfileApiImpl presenter) {
        return presenter;
    }

    ProfileView getComponent() {
        return component;
    }

    /**
     * The cast needs the stored ProfileView to be an Activity, or a ClassCastException is thrown;
     * a new RxPermissions is built each time.
     */
    RxPermissions createHelper(){
        return new RxPermissions((Activity) component);
    }

    InfoUpdateFragment createInfoUpdateFragment(){
        return new InfoUpdateFragment();
    }
}
