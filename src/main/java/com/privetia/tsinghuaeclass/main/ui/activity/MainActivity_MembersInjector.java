/*
 * Fills MainActivity's injected fields from five providers. create, or the constructor, only
 * stores the providers. injectMembers then calls each provider's get once and writes the result
 * into the matching field, starting with the presenter. MainActivity's initView reads the
 * fragments, so injection has to happen before initView. Each injection asks the providers afresh;
 * whether that yields new or shared objects depends on the bindings behind them.
 */
package com.privetia.tsinghuaeclass.main.ui.activity;

import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.presenter2.AppPresenter;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

public final class MainActivity_MembersInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<AppPresenter> presenterProvider;

  private final javax.inject.Provider<HomePageFragment> homePageFragmentProvider;

  private final javax.inject.Provider<SettingFragment> settingFragmentProvider;

  private final javax.inject.Provider<MineFragment> mineFragmentProvider;

  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  public MainActivity_MembersInjector(
      javax.inject.Provider<AppPresenter> presenterProvider,
      javax.inject.Provider<HomePageFragment> homePageFragmentProvider,
      javax.inject.Provider<SettingFragment> settingFragmentProvider,
      javax.inject.Provider<MineFragment> mineFragmentProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.homePageFragmentProvider = homePageFragmentProvider;
    this.settingFragmentProvider = settingFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Same as the constructor: the providers are stored, not called, so nothing is built until
   * injectMembers runs.
   */
  public static dagger.MembersInjector<MainActivity> create(
      javax.inject.Provider<AppPresenter> presenterProvider,
      javax.inject.Provider<HomePageFragment> homePageFragmentProvider,
      javax.inject.Provider<SettingFragment> settingFragmentProvider,
      javax.inject.Provider<MineFragment> mineFragmentProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, homePageFragmentProvider, settingFragmentProvider, mineFragmentProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight into MainActivity's fields, so these fields must stay visible to this class.
    instance.presenter = presenterProvider.get();
    instance.homePageFragment = homePageFragmentProvider.get();
    instance.settingFragment = settingFragmentProvider.get();
    instance.mineFragment = mineFragmentProvider.get();
    instance.rxPermissions = rxPermissionsProvider.get();
  }
}
