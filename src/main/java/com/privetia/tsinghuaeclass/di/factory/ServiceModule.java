/*
 * Holds the ActionView read by ProvideActionViewFactory, and exposes a StateRepo as a StateApi for
 * BindStateApiFactory by returning it unchanged.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.ActionView;
import com.privetia.tsinghuaeclass.api.StateApi;
import com.privetia.tsinghuaeclass.impl.StateRepo;

public class ServiceModule {

    private final ActionView service;

    public ServiceModule(ActionView service) {
        this.service = service;
    }

    StateApi bindService(StateRepo repository) {
        return repository;
    }

    ActionView getService() {
        return service;
    }
}
