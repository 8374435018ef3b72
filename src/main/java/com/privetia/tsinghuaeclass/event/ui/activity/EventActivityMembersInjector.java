/*
 * Dagger members injector for EventActivity. The constructor and create only keep the three
 * providers. Each injectMembers call asks every provider for a value and writes it straight into
 * the activity's fields, so those fields must stay visible to this class.
 */
package com.privetia.tsinghuaeclass.event.ui.activity;

import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.presenter.AlumniActivityPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each injection fills the presenter, the detail fragment and rxPermissions from their providers, in
 * that order.
 */
public final class EventActivityMembersInjector implements MembersInjector<EventActivity> {
  /**
   * Held for the injector's lifetime; get is called once per injectMembers call, so whether
   * instances are shared depends on each provider's scope.
   */
  private final Provider<AlumniActivityPresenter> presenterProvider;
  private final Provider<EventDetailFragment> detailFragmentProvider;
  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  public EventActivityMembersInjector(
      Provider<AlumniActivityPresenter> presenterProvider,
      Provider<EventDetailFragment> detailFragmentProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.detailFragmentProvider = detailFragmentProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<EventActivity> create(
      Provider<AlumniActivityPresenter> presenterProvider,
      Provider<EventDetailFragment> detailFragmentProvider,
      Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider) {
    return
        new EventActivityMembersInjector(presenterProvider, detailFragmentProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(EventActivity instance) {
    // A null target throws before any provider is asked, so no values are created for a failed
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.detailFragment = detailFragmentProvider.get();
    // The lifecycle provider binding is stored in the field named rxPermissions.
    instance.rxPermissions = rxPermissionsProvider.get();

  }

}
