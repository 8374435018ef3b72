/*
 * Builds a PasswordPresenter for ResetPwdActivity from a FriendPresenterModule and an AppComponent
 * and passes its provider to the activity's members injector. ResetPwdComponentBuilder must hold
 * both inputs before build() constructs the component. Initialize then lets the AppEnvironment
 * feed a cached PasswordServiceImpl, which the module binds as a PasswordService, while the module
 * alone supplies a PasswordView. The service, bound service and view are cached per component and
 * go with an RxErrorHandler into PresenterFactory; the environment and error handler are re-read
 * from AppComponent on every request.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.FriendPresenterModule;
import com.privetia.tsinghuaeclass.di.factory.PresenterProviderFactory;
import com.privetia.tsinghuaeclass.di.factory.ServiceProviderFactory;
import com.privetia.tsinghuaeclass.login.activity.ResetPwdActivity;
import com.privetia.tsinghuaeclass.login.activity.ResetPwdActivity_MembersInjector;
import com.privetia.tsinghuaeclass.data.PasswordService;
import com.privetia.tsinghuaeclass.data.PasswordView;
import com.privetia.tsinghuaeclass.login.data.PasswordServiceFactory;
import com.privetia.tsinghuaeclass.login.data.PasswordServiceImpl;
import com.privetia.tsinghuaeclass.di.presenterfactory.PasswordPresenter;
import com.privetia.tsinghuaeclass.di.presenterfactory.PresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPwdComponentImpl implements ResetPwdActivityInjector {
  private Provider<AppEnvironment> appInfoProvider;
  private Provider<PasswordServiceImpl> passwordServiceImplProvider;
  private Provider<PasswordService> passwordServiceProvider;
  private Provider<PasswordView> passwordViewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<PasswordPresenter> resetPwdPresenter;
  private MembersInjector<ResetPwdActivity> membersInjector;

  private ResetPwdComponentImpl(ResetPwdComponentBuilder builder) {
    initialize(builder);
  }

  public static ResetPwdComponentBuilder builder() {
    return new ResetPwdComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ResetPwdComponentBuilder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // The first get() creates the PasswordServiceImpl, and DoubleCheck returns that same object on
    // every later get() for this component.
    this.passwordServiceImplProvider =
        DoubleCheck.provider(
            PasswordServiceFactory.create(
                MembersInjectors.<PasswordServiceImpl>noOp(), appInfoProvider));
    // PresenterProviderFactory receives the service provider assigned just above, so the two steps
    // must stay in this order.
    this.passwordServiceProvider =
        DoubleCheck.provider(PresenterProviderFactory.create(builder.module, passwordServiceImplProvider));
    // ServiceProviderFactory uses only the module to supply the PasswordView, which is cached like
    // the service.
    this.passwordViewProvider = DoubleCheck.provider(ServiceProviderFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter provider itself is not wrapped in DoubleCheck, so reuse depends on
    // PresenterFactory.
    this.resetPwdPresenter =
        PresenterFactory.create(MembersInjectors.noOp(), passwordServiceProvider, passwordViewProvider, errorHandlerProvider);
    this.membersInjector = ResetPwdActivity_MembersInjector.create(resetPwdPresenter);
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    // Depends on membersInjector, which is always set because the private constructor runs
    // initialize.
    membersInjector.injectMembers(activity);
  }

  public static final class ResetPwdComponentBuilder {
    private FriendPresenterModule module;

    private AppComponent appComponent;

    private ResetPwdComponentBuilder() {}

    /**
     * The module check comes first, so its message appears when both inputs are missing; each call
     * builds a separate component.
     */
    public ResetPwdActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(FriendPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ResetPwdComponentImpl(this);
    }

    /**
     * Null fails here with NullPointerException; a repeated call overwrites the stored module.
     */
    public ResetPwdComponentBuilder setModule(FriendPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ResetPwdComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached: each get() calls appComponent.errorHandler() and throws NullPointerException with
   * this message on null.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      return Preconditions.checkNotNull(
          appComponent.appEnvironment(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
