/*
 * Dagger factory for UploadModel: each get() takes a GroupBuildServiceImpl from the provider and
 * passes it through ActivityModule2.bindPresenter, which returns that object unchanged as
 * UploadModel.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.remote.GroupBuildServiceImpl;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesActivityPresenterFactory implements Factory<UploadModel> {
    private final ActivityModule2 module;
    private final Provider<GroupBuildServiceImpl> provider;

    public ProvidesActivityPresenterFactory(ActivityModule2 module, Provider<GroupBuildServiceImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public UploadModel get() {
        // The module adds no caching, so whether instances repeat depends on the provider; a null
        // from the provider passes straight through bindPresenter and fails this check.
        return (UploadModel) Preconditions.checkNotNull(this.module.bindPresenter((GroupBuildServiceImpl) this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadModel> create(ActivityModule2 module, Provider<GroupBuildServiceImpl> provider) {
        return new ProvidesActivityPresenterFactory(module, provider);
    }
}
