package com.privetia.tsinghuaeclass.presenter;

import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;

import dagger.internal.MembersInjectors;

public final class AlumniActivityPresenterFactory implements dagger.internal.b_2<AlumniActivityPresenter> {
  private final c.a_2<AlumniActivityPresenter> membersInjector;

  private final d.a.a_2<AlumniActivityModel> modelProvider;

  private final d.a.a_2<AlumniActivityView> viewProvider;

  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  public AlumniActivityPresenterFactory(c.a_2<AlumniActivityPresenter> membersInjector, d.a.a_2<AlumniActivityModel> modelProvider, d.a.a_2<AlumniActivityView> viewProvider, d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AlumniActivityPresenter get() {  
    AlumniActivityPresenter presenter = new AlumniActivityPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.a(membersInjector, presenter);
    return presenter;
  }

  public static dagger.internal.b_2<AlumniActivityPresenter> create(c.a_2<AlumniActivityPresenter> membersInjector, d.a.a_2<AlumniActivityModel> modelProvider, d.a.a_2<AlumniActivityView> viewProvider, d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {  
    return new AlumniActivityPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
