/*
 * Dagger factory that returns the NoticeEditView stored in ActivityModule2, so every get() against
 * the same module yields that same view object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.notice.contract.NoticeEditView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesActivityComponentFactory implements Factory<NoticeEditView> {
    private final ActivityModule2 module;

    public ProvidesActivityComponentFactory(ActivityModule2 module) {
        this.module = module;
    }

    @Override
    public NoticeEditView get() {
        // Throws NullPointerException with this message when the module was built with a null
        // view.
        return (NoticeEditView) Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoticeEditView> create(ActivityModule2 module) {
        return new ProvidesActivityComponentFactory(module);
    }
}
