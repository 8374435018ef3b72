/*
 * A Dagger Factory that builds a GroupPresenter from providers of its service, view and error
 * handler, then runs the members injector over the new instance. Each get() asks every provider
 * once and constructs a fresh presenter; create is a static shortcut for the constructor with the
 * same four arguments.
 */
package com.privetia.tsinghuaeclass.build.presenter;

import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.group.api.GroupView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupPresenter_Factory implements Factory<GroupPresenter> {
  private final MembersInjector<GroupPresenter> membersInjector;
  /**
   * Supplies the GroupService the presenter posts its signed requests through.
   */
  private final Provider<GroupService> groupServiceProvider;
  private final Provider<GroupView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public GroupPresenter_Factory(
      MembersInjector<GroupPresenter> membersInjector,
      Provider<GroupService> groupServiceProvider,
      Provider<GroupView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.groupServiceProvider = groupServiceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GroupPresenter get() {
    // The presenter is built first and then passed to injectMembers, which returns it after field
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupPresenter(
            groupServiceProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<GroupPresenter> create(
      MembersInjector<GroupPresenter> membersInjector,
      Provider<GroupService> groupServiceProvider,
      Provider<GroupView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new GroupPresenter_Factory(
        membersInjector, groupServiceProvider, viewProvider, errorHandlerProvider);
  }
}
