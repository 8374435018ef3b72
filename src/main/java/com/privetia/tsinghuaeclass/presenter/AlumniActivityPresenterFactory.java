/*
 * Creates AlumniActivityPresenter instances for Dagger. Each get call pulls a model, a view and an
 * error handler from the providers, constructs a new presenter, and runs the members injector on
 * it before returning it. A new presenter is made on every call.
 */
package com.privetia.tsinghuaeclass.presenter;

import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;

import dagger.internal.MembersInjectors;

public final class AlumniActivityPresenterFactory implements dagger.internal.Factory<AlumniActivityPresenter> {
  private final dagger.MembersInjector<AlumniActivityPresenter> membersInjector;

  private final javax.inject.Provider<AlumniActivityModel> modelProvider;

  private final javax.inject.Provider<AlumniActivityView> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Only stores the injector and providers. Nothing is resolved until get runs.
   */
  public AlumniActivityPresenterFactory(dagger.MembersInjector<AlumniActivityPresenter> membersInjector, javax.inject.Provider<AlumniActivityModel> modelProvider, javax.inject.Provider<AlumniActivityView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AlumniActivityPresenter get() {  
    AlumniActivityPresenter presenter = new AlumniActivityPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    // Member injection runs after the constructor, so the model, view and error handler are
    // already set when injected members are filled.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the injector and the three providers in a new factory.
   */
  public static dagger.internal.Factory<AlumniActivityPresenter> create(dagger.MembersInjector<AlumniActivityPresenter> membersInjector, javax.inject.Provider<AlumniActivityModel> modelProvider, javax.inject.Provider<AlumniActivityView> viewProvider, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider) {  
    return new AlumniActivityPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
