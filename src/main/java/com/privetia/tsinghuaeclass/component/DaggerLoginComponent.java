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

/**
 * Wires LoginActivity from an ActivityBindingModule and an AppComponent. It can only be created
 * through builder().
 */
public final class DaggerLoginComponent implements LoginActivityInjector {
  private d.a.a_2<AppEnvironment> contextProvider;

  private d.a.a_2<LoginModelImpl> loginApiProvider;

  private d.a.a_2<LoginModel> loginServiceProvider;

  private d.a.a_2<LoginView> loginDaoProvider;

  private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private d.a.a_2<LoginPresenter> loginPresenterProvider;

  private d.a.a_2<b.b.a.b_2> lifecycleProvider;

  private c.a_2<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(LoginComponentBuilder builder) {
    initialize(builder);
  }

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginComponentBuilder builder) {
    this.contextProvider = new ContextProvider(builder.appComponent);

    this.loginApiProvider =
        dagger.internal.a_2.a(LoginModelFactory.create(MembersInjectors.a(), contextProvider));

    this.loginServiceProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.ProvideLoginModelFactory.create(
                builder.loginModule, loginApiProvider));

    this.loginDaoProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.ProvideLoginViewFactory.create(
                builder.loginModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Used exactly as LoginPresenterFactory returns it, not passed through dagger.internal.a_2.a
    // like the model, view and lifecycle providers.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.a(), loginServiceProvider, loginDaoProvider, errorHandlerProvider);

    this.lifecycleProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.ProvidesPresenterOneFactory.create(
                builder.loginModule));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider, lifecycleProvider);
  }

  @Override
  public void inject(LoginActivity arg0) {
    // Fills the activity from the providers set up in initialize, which the constructor always
    // runs first.
    loginActivityMembersInjector.a(arg0);
  }

  public static final class LoginComponentBuilder {
    private ActivityBindingModule loginModule;

    private AppComponent appComponent;

    private LoginComponentBuilder() {}

    /**
     * Both setters must have been called, otherwise this throws IllegalStateException naming the
     * missing type. Calling a setter twice keeps the last value.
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

    public LoginComponentBuilder loginModule(ActivityBindingModule loginModule) {
      dagger.internal.c_2.a(loginModule);
      this.loginModule = loginModule;
      return this;
    }

    public LoginComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get() and does not store the value.
   */
  private static class ContextProvider implements d.a.a_2<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment environment = appComponent.appEnvironment();
      dagger.internal.c_2.a(
          environment,
          "Cannot return null from a non-@Nullable component method");
      return environment;
    }
  }

  /**
   * Same pattern as ContextProvider, but for errorHandler().
   */
  private static class ErrorHandlerProvider implements d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      me.jessyan.rxerrorhandler.a.a_2 errorHandler = appComponent.errorHandler();
      dagger.internal.c_2.a(
          errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
