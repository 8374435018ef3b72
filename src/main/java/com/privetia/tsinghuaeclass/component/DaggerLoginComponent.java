/*
 * Builds the dependency graph for LoginActivity. LoginComponentBuilder collects an
 * ActivityBindingModule and an AppComponent, and build() checks both before constructing the
 * component. initialize then chains providers from the app-wide environment through the login
 * model and view, joins them with the app error handler into a LoginPresenter provider, and adds
 * an RxPermissions provider. inject passes a LoginActivity to LoginActivity_MembersInjector, which
 * pulls its values from those providers. The nested provider classes adapt AppComponent accessors
 * to Provider and reject null results.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ActivityBindingModule;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity;
import com.privetia.tsinghuaeclass.login.activity.LoginActivity_MembersInjector;
import com.privetia.tsinghuaeclass.data.LoginModel;
import com.privetia.tsinghuaeclass.data.LoginView;
import com.privetia.tsinghuaeclass.login.data.LoginModelFactory;
import com.privetia.tsinghuaeclass.login.data.LoginModelImpl;
import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenter;
import com.privetia.tsinghuaeclass.di.presenterfactory.LoginPresenterFactory;

import dagger.internal.MembersInjectors;

public final class DaggerLoginComponent implements LoginActivityInjector {
  /**
   * Each provider field is assigned once in initialize and never reassigned. The providers wrapped
   * in DoubleCheck.provider create their value on the first get() and return that same instance
   * for the rest of this component's life.
   */
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  private javax.inject.Provider<LoginModelImpl> loginApiProvider;

  private javax.inject.Provider<LoginModel> loginServiceProvider;

  private javax.inject.Provider<LoginView> loginViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  private javax.inject.Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  /**
   * Assigned last in initialize because it captures the presenter and permission providers. inject
   * only delegates to it.
   */
  private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * The constructor is private, so the only way to get an instance is through the builder's
   * build() checks.
   */
  private DaggerLoginComponent(LoginComponentBuilder builder) {
    initialize(builder);
  }

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginComponentBuilder builder) {
    // The steps run in dependency order. Each provider is passed into the factory of the next, so
    // moving an assignment below its first use would hand a null provider to that factory.
    this.appEnvironmentProvider = new ContextProvider(builder.appComponent);

    // MembersInjectors.noOp() means nothing is field-injected after LoginModelFactory constructs
    // the model. DoubleCheck keeps a single LoginModelImpl per component.
    this.loginApiProvider =
        dagger.internal.DoubleCheck.provider(LoginModelFactory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's factory exposes the cached LoginModelImpl as the LoginModel type that the
    // presenter consumes. Because it is cached as well, every presenter built by this component
    // sees the same model.
    this.loginServiceProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.ProvideLoginModelFactory.create(
                builder.loginModule, loginApiProvider));

    this.loginViewProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.ProvideLoginViewFactory.create(
                builder.loginModule));

    // This is not cached here, so each get() asks the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Used exactly as LoginPresenterFactory returns it, not passed through DoubleCheck.provider
    // like the model, view and lifecycle providers.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.noOp(), loginServiceProvider, loginViewProvider, errorHandlerProvider);

    this.rxPermissionsProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.ProvidesPresenterOneFactory.create(
                builder.loginModule));

    // The presenter provider comes first and the RxPermissions provider second; this must match
    // the parameter order of LoginActivity_MembersInjector.create.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider, rxPermissionsProvider);
  }

  /**
   * Activities injected by the same component share its cached model, view and RxPermissions
   * instances. Each presenter is whatever LoginPresenterFactory returns on that call.
   */
  @Override
  public void inject(LoginActivity arg0) {
    loginActivityMembersInjector.injectMembers(arg0);
  }

  /**
   * Both setters must be called before build(). Setter order does not matter, and a later call
   * replaces the earlier value.
   */
  public static final class LoginComponentBuilder {
    private ActivityBindingModule loginModule;

    private AppComponent appComponent;

    private LoginComponentBuilder() {}

    /**
     * The module is checked first. If neither setter was called, the exception names
     * ActivityBindingModule rather than AppComponent.
     */
    public LoginActivityInjector build() {
      if (loginModule == null) {
        throw new IllegalStateException(ActivityBindingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException here, so a null never reaches build(). build()'s
     * own checks therefore only catch a setter that was never called.
     */
    public LoginComponentBuilder loginModule(ActivityBindingModule loginModule) {
      dagger.internal.Preconditions.checkNotNull(loginModule);
      this.loginModule = loginModule;
      return this;
    }

    public LoginComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Holds the AppComponent and reads appEnvironment() on every get(), without caching.
   */
  private static class ContextProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null environment fails here with a NullPointerException that carries the message, instead
     * of surfacing later inside a factory.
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
   * Same adapter pattern as ContextProvider, applied to AppComponent.errorHandler().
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
