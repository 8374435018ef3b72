/*
 * Dagger factory that builds a ContactPresenter. get creates a new presenter from the current
 * values of the model, view and error-handler providers, runs the members injector on it and
 * returns the result, so every call gives a fresh, injected instance. create wraps the four
 * dependencies in a factory.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.contract4.GroupView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
    private final MembersInjector<ContactPresenter> membersInjector;
    private final Provider<GroupModel> modelProvider;
    private final Provider<GroupView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ContactPresenter_Factory(MembersInjector<ContactPresenter> membersInjector, Provider<GroupModel> modelProvider, Provider<GroupView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public ContactPresenter get() {
        // The constructor takes the three providers' values; injectMembers then fills any injected
        // fields on the new presenter before it is returned.
        return (ContactPresenter) MembersInjectors.injectMembers(this.membersInjector, new ContactPresenter((GroupModel) this.modelProvider.get(), (GroupView) this.viewProvider.get(), (RxErrorHandler) this.errorHandlerProvider.get()));
    }

    public static Factory<ContactPresenter> create(MembersInjector<ContactPresenter> membersInjector, Provider<GroupModel> modelProvider, Provider<GroupView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new ContactPresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
    }
}
