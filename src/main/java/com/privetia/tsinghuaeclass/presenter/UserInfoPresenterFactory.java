package com.privetia.tsinghuaeclass.presenter;

import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.contract.UserInfoView;

import dagger.internal.MembersInjectors;

public final class UserInfoPresenterFactory implements dagger.internal.b_2<UserInfoPresenter> {
  private final c.a_2<UserInfoPresenter> membersInjector;

  private final d.a.a_2<UserInfoModel> modelProvider;

  private final d.a.a_2<UserInfoView> viewProvider;

  private final d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  public UserInfoPresenterFactory(c.a_2<UserInfoPresenter> membersInjector, d.a.a_2<UserInfoModel> modelProvider, d.a.a_2<UserInfoView> viewProvider, d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserInfoPresenter get() {  
    UserInfoPresenter presenter = new UserInfoPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    MembersInjectors.a(membersInjector, presenter);
    return presenter;
  }

  public static dagger.internal.b_2<UserInfoPresenter> create(c.a_2<UserInfoPresenter> membersInjector, d.a.a_2<UserInfoModel> modelProvider, d.a.a_2<UserInfoView> viewProvider, d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider) {  
    return new UserInfoPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
