/*
 * Dagger factory for LivingSignUpModel: each get() takes a LivingSignUpModelImpl from the provider
 * and runs it through NoticeModule2.bindPresenter, which returns that same object under the
 * interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;
import com.privetia.tsinghuaeclass.live.model.LivingSignUpModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesNoticePresenterFactory implements Factory<LivingSignUpModel> {
    private final NoticeModule2 module;
    private final Provider<LivingSignUpModelImpl> provider;

    public ProvidesNoticePresenterFactory(NoticeModule2 module, Provider<LivingSignUpModelImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LivingSignUpModel get() {
        // No caching happens here, so instance reuse follows the provider's scoping; a null from
        // the provider is returned by bindPresenter and then rejected with a NullPointerException.
        return (LivingSignUpModel) Preconditions.checkNotNull(this.module.bindPresenter((LivingSignUpModelImpl) this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivingSignUpModel> create(NoticeModule2 module, Provider<LivingSignUpModelImpl> provider) {
        return new ProvidesNoticePresenterFactory(module, provider);
    }
}
