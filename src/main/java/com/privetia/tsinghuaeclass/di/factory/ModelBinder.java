/*
 * Keeps the UserInfoView given at construction for getComponent and exposes UserInfoRepository as
 * UserInfoModel. BinderFactory calls bind while supplying the model.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.contract.UserInfoView;
import com.privetia.tsinghuaeclass.repository.UserInfoRepository;

public class ModelBinder
{
  /**
   * Set once in the constructor and not checked for null here.
   */
  private final UserInfoView component;

  public ModelBinder(UserInfoView paramUserInfoView)
  {
    this.component = paramUserInfoView;
  }

  // Exposes the implementation under its interface type.
  UserInfoModel bind(UserInfoRepository paramUserInfoRepository)
  {
    return paramUserInfoRepository;
  }

  UserInfoView getComponent()
  {
    return this.component;
  }
}
