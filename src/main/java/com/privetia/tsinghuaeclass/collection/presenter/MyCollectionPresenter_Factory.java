/*
 * Creates MyCollectionPresenter instances for dependency injection. Each get call pulls a
 * CourseApi model, a MyCollectionView and an RxErrorHandler from their providers, passes them to
 * the constructor in that order, then runs the members injector on the new presenter. The static
 * create method only wraps its four arguments into a factory; nothing is built until get is
 * called.
 */
package com.privetia.tsinghuaeclass.collection.presenter;

import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectionPresenter_Factory
    implements Factory<MyCollectionPresenter> {
  private final MembersInjector<MyCollectionPresenter>
      membersInjector;

  private final Provider<CourseApi> courseApiProvider;

  private final Provider<MyCollectionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MyCollectionPresenter_Factory(
      MembersInjector<MyCollectionPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider,
      Provider<MyCollectionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.courseApiProvider = courseApiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MyCollectionPresenter get() {
    // A new presenter is made on every get and each provider is asked again; whether the values it
    // hands back are shared depends on that provider's own scoping.
    return (MyCollectionPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new MyCollectionPresenter(
                courseApiProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get()));
  }

  public static Factory<MyCollectionPresenter> create(
      MembersInjector<MyCollectionPresenter> membersInjector,
      Provider<CourseApi> courseApiProvider,
      Provider<MyCollectionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MyCollectionPresenter_Factory(
        membersInjector, courseApiProvider, viewProvider, errorHandlerProvider);
  }
}
