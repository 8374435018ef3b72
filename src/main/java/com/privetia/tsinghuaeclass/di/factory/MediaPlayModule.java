/*
 * Holds a MediaPlayView, exposes a MediaPlayModelImpl as a MediaPlayModel, and builds an
 * RxPermissions instance around the stored view.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.mediaplay.model.MediaPlayModelImpl;

public class MediaPlayModule {
    private final MediaPlayView repository;

    public MediaPlayModule(MediaPlayView itemView) {
        this.repository = itemView;
    }

    /**
     * 将MediaPlayModelImpl作为MediaPlayModel接口的实现提供
     */
    MediaPlayModel bindPresenter(MediaPlayModelImpl model) {
        return model;
    }

    MediaPlayView getRepository() {
        return repository;
    }

    /**
     * The stored view is cast to Activity, so this throws a ClassCastException unless the object
     * passed to the constructor is an Activity. A new RxPermissions is created on every call.
     */
    com.tbruyelle.rxpermissions2.RxPermissions provideActivityPresenter(){
        return new com.tbruyelle.rxpermissions2.RxPermissions(((Activity) repository));
    }
}
