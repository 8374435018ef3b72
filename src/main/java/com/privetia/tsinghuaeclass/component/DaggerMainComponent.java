/*
 * Builds the dependency graph for MainActivity. MainComponentBuilder takes a HomeModule and an
 * AppComponent, and build() refuses to proceed unless both are set. initialize wires the app
 * environment into AppModel, then through the module into the AppApi and MainView bindings, and
 * combines them with the app error handler into an AppPresenter provider. It also sets up
 * providers for three fragments and RxPermissions. inject hands a MainActivity to
 * MainActivity_MembersInjector, which draws on all five of those providers.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract3.AppApi;
import com.privetia.tsinghuaeclass.contract3.MainView;
import com.privetia.tsinghuaeclass.model.AppModel;
import com.privetia.tsinghuaeclass.model.AppModelFactory;
import com.privetia.tsinghuaeclass.presenter2.AppPresenter;
import com.privetia.tsinghuaeclass.presenter2.AppPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.HomeModule;
import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity;
import com.privetia.tsinghuaeclass.main.ui.activity.MainActivity_MembersInjector;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

import dagger.internal.MembersInjectors;

public final class DaggerMainComponent implements MainActivityInjector {
  /**
   * Fields are set once in initialize. Only the ones wrapped in DoubleCheck.provider hold a single
   * instance per component; the rest call their factory on every get().
   */
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  private javax.inject.Provider<AppModel> modelProvider;

  private javax.inject.Provider<AppApi> apiProvider;

  private javax.inject.Provider<MainView> viewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<AppPresenter> presenterProvider;

  private javax.inject.Provider<HomePageFragment> homePageFragmentProvider;

  private javax.inject.Provider<SettingFragment> settingFragmentProvider;

  private javax.inject.Provider<MineFragment> mineFragmentProvider;

  private javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  /**
   * Captures the presenter provider, the three fragment providers and the RxPermissions provider,
   * in that order.
   */
  private dagger.MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * The constructor is private; instances come only from MainComponentBuilder.build(), after both
   * inputs are checked.
   */
  private DaggerMainComponent(MainComponentBuilder builder) {
    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainComponentBuilder builder) {
    // Order matters. modelProvider needs appEnvironmentProvider, apiProvider needs modelProvider,
    // and the presenter needs the api, view and error handler providers. Each must already be
    // assigned when passed on, or the factory receives null.
    this.appEnvironmentProvider = new ContextProvider(builder.appComponent);

    // No members are injected into AppModel after construction, and DoubleCheck makes it one
    // instance per component.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(AppModelFactory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's factory turns the cached AppModel into the AppApi the presenter uses. Because
    // the AppApi is also cached, every presenter from this component shares it.
    this.apiProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.HomeBindingFactory.create(
                builder.mainModule, modelProvider));

    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.ProvidesHomeViewFactory.create(
                builder.mainModule));

    // This provider is not cached, so every get() queries the AppComponent afresh.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // AppPresenterFactory's result is used directly, without DoubleCheck.provider.
    this.presenterProvider =
        AppPresenterFactory.create(MembersInjectors.noOp(), apiProvider, viewProvider, errorHandlerProvider);

    // The three fragment factories are also used directly, while the model, api, view and
    // lifecycle providers go through DoubleCheck.provider.
    this.homePageFragmentProvider =
        com.privetia.tsinghuaeclass.di.factory.HomePageFragmentFactory.create(builder.mainModule);

    this.settingFragmentProvider =
        com.privetia.tsinghuaeclass.di.factory.SettingFragmentFactory.create(builder.mainModule);

    this.mineFragmentProvider =
        com.privetia.tsinghuaeclass.di.factory.MineFragmentFactory.create(builder.mainModule);

    // One RxPermissions per component, built from the same HomeModule as the fragments.
    this.rxPermissionsProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.NavigatorProviderFactory.create(
                builder.mainModule));

    // The argument order must match MainActivity_MembersInjector.create: presenter, home page,
    // setting, mine, then permissions.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(presenterProvider, homePageFragmentProvider, settingFragmentProvider, mineFragmentProvider, rxPermissionsProvider);
  }

  /**
   * Every MainActivity injected through this component receives the same cached api, view and
   * RxPermissions instances. Presenter and fragment instances are whatever their uncached
   * factories return on each call.
   */
  @Override
  public void inject(MainActivity arg0) {
    mainActivityMembersInjector.injectMembers(arg0);
  }

  /**
   * Both mainModule and appComponent must be supplied before build(). Calling a setter again
   * replaces its earlier value.
   */
  public static final class MainComponentBuilder {
    private HomeModule mainModule;

    private AppComponent appComponent;

    private MainComponentBuilder() {}

    /**
     * HomeModule is checked before AppComponent, so with both unset the error names HomeModule.
     */
    public MainActivityInjector build() {
      if (mainModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately, so build() only has to catch
     * setters that were never called.
     */
    public MainComponentBuilder mainModule(HomeModule mainModule) {
      dagger.internal.Preconditions.checkNotNull(mainModule);
      this.mainModule = mainModule;
      return this;
    }

    public MainComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Reads appEnvironment() from the held AppComponent on every get(); nothing is stored besides
   * the component reference.
   */
  private static class ContextProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null result throws a NullPointerException with the message, so a misconfigured app
     * component fails at the first model creation.
     */
    @Override
    public AppEnvironment get() {
      AppEnvironment environment = appComponent.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(
          environment,
          "Cannot return null from a non-@Nullable component method");
      return environment;
    }
  }

  /**
   * The same adapter as ContextProvider, for errorHandler(). A null result throws rather than
   * reaching the presenter.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler = appComponent.errorHandler();
      dagger.internal.Preconditions.checkNotNull(
          errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
