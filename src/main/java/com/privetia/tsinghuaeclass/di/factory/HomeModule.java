/*
 * Holds the MainView given at construction and is the source for several bindings: the view
 * itself, an AppModel exposed as AppApi, three fragments, and an RxPermissions built from the
 * view. Each fragment provider returns a new instance per call, and the view is the only state
 * kept.
 */
package com.privetia.tsinghuaeclass.di.factory;

import android.app.Activity;

import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;
import com.privetia.tsinghuaeclass.contract3.AppApi;
import com.privetia.tsinghuaeclass.contract3.MainView;
import com.privetia.tsinghuaeclass.model.AppModel;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class HomeModule {

  private final MainView view;

  MainView getView() {
    return view;
  }

  public HomeModule(MainView view) {
    this.view = view;
  }

  /**
   * Returns the same AppModel, only widened to the AppApi interface.
   */
  AppApi bindPresenter(AppModel presenter) {
    return presenter;
  }

  MineFragment provideMineFragment(){
    return new MineFragment();
  };

  HomePageFragment provideHomePageFragment(){
    return new HomePageFragment();
  };

  SettingFragment provideSettingFragment(){
    return new SettingFragment();
  };

  /**
   * view must be an Activity at runtime, or this cast throws ClassCastException. Each call builds
   * a new RxPermissions.
   */
  RxPermissions providePresenter() {
    return new RxPermissions((Activity) view);
  }

}
