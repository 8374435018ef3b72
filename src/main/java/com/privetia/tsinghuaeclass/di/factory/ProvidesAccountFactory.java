/*
 * Dagger factory for CourseView that returns whatever ClassModule.getRepository yields on each
 * get(), turning a null into a NullPointerException.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.api.CourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesAccountFactory implements Factory<CourseView> {
    private final ClassModule module;

    public ProvidesAccountFactory(ClassModule module) {
        this.module = module;
    }

    @Override
    public CourseView get() {
        return (CourseView) Preconditions.checkNotNull(this.module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper equal to calling the constructor.
     */
    public static Factory<CourseView> create(ClassModule module) {
        return new ProvidesAccountFactory(module);
    }
}
