/*
 * Keeps the AlumniActivityView given at construction and supplies four things: the view itself, an
 * AlumniActivityRepository exposed as AlumniActivityModel, a fresh RxPermissions over the view and
 * a fresh EventDetailFragment. ProvideAlumniActivityViewFactory, ProvideAlumniActivityModelFactory
 * and ProvideEventDetailFragmentFactory call into it.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;

import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;
import com.privetia.tsinghuaeclass.repository.AlumniActivityRepository;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;

/**
 * 校友活动依赖注入activity
 */
public class EventModule {

    private final AlumniActivityView module;

    public EventModule(AlumniActivityView module) {
        this.module = module;
    }

    AlumniActivityView getModule() {
        return module;
    }

    AlumniActivityModel bindPresenter(AlumniActivityRepository alumniActivityRepository) {
        return alumniActivityRepository;
    }

    com.tbruyelle.rxpermissions2.RxPermissions provideActivityDelegate() {
        // The cast needs the view to be an Activity, and every call builds a separate
        // RxPermissions.
        return new com.tbruyelle.rxpermissions2.RxPermissions((Activity) module);
    }

    EventDetailFragment provideEventDetailFragment() {
        // A new fragment on each call, so callers never share one instance.
        return new EventDetailFragment();
    }
}
