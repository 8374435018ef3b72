/*
 * Keeps the ReloadView passed in at construction for ProvideReloadViewFactory. It also lets
 * BindStatusApiFactory expose a StatusRepo as a StatusApi through bindRepository, which returns
 * its argument unchanged.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.api.StatusApi;
import com.privetia.tsinghuaeclass.impl.StatusRepo;

/**
 * 提供给component一个Repository实现
 */
public class RepositoryModule {
    /**
     * 可以看出 这里持有了一个ReloadView的实现类
     */
    private final ReloadView repository;


    public RepositoryModule(ReloadView itemView) {
        this.repository = itemView;
    }

    StatusApi bindRepository(StatusRepo statusRepo) {
        return statusRepo;
    }

    ReloadView getRepository() {
        return repository;
    }
}
