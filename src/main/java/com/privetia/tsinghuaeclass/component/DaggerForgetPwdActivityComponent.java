/*
 * Assembles and injects a ForgetPwdActivity's dependencies from a FriendModule and an
 * AppComponent. initialize() builds a cached UserInfoServiceImpl from the app environment, binds
 * it through the module to the UserInfoService type, adds a cached ProfileView from the same
 * module and the app's error handler, and combines them into the ProfilePresenter provider. That
 * presenter provider is the only one handed to the activity's members injector.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.di.factory.FriendBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.FriendModule;
import com.privetia.tsinghuaeclass.di.factory.ProvidesFriendViewFactory;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;
import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity_MembersInjector;
import com.privetia.tsinghuaeclass.data.ProfileView;
import com.privetia.tsinghuaeclass.data.UserInfoService;
import com.privetia.tsinghuaeclass.login.data.UserInfoServiceFactory;
import com.privetia.tsinghuaeclass.login.data.UserInfoServiceImpl;
import com.privetia.tsinghuaeclass.di.presenterfactory.ProfilePresenter;
import com.privetia.tsinghuaeclass.di.presenterfactory.ProfilePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerForgetPwdActivityComponent implements ForgetPwdComponent {
  /**
   * Holds the concrete service; userInfoServiceProvider is built on top of it, and both are
   * DoubleCheck-cached.
   */
  private Provider<UserInfoServiceImpl> userInfoServiceImplProvider;

  /**
   * Its own DoubleCheck means the module's binding step runs at most once per component.
   */
  private Provider<UserInfoService> userInfoServiceProvider;

  private Provider<ProfileView> profileViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Uncached: each get() reaches ProfilePresenterFactory anew, while its service and view
   * providers stay the cached ones.
   */
  private Provider<ProfilePresenter> presenterProvider;

  private Provider<AppEnvironment> appInfoProvider;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private DaggerForgetPwdActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed by value; userInfoServiceImplProvider must exist
   * before the binding factory captures it, and every input before the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    this.userInfoServiceImplProvider =
        DoubleCheck.provider(
            UserInfoServiceFactory.create(
                MembersInjectors.<UserInfoServiceImpl>noOp(), appInfoProvider));
    this.userInfoServiceProvider =
        DoubleCheck.provider(
            FriendBindingFactory.create(builder.friendModule, userInfoServiceImplProvider));
    this.profileViewProvider =
        DoubleCheck.provider(ProvidesFriendViewFactory.create(builder.friendModule));
    // Wraps the AppComponent's errorHandler() without caching, unlike the service and view above.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        ProfilePresenterFactory.create(
            MembersInjectors.<ProfilePresenter>noOp(),
            userInfoServiceProvider,
            profileViewProvider,
            errorHandlerProvider);
    // The activity's members injector takes the presenter alone.
    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
  }

  public static final class Builder {
    private FriendModule friendModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming FriendModule or AppComponent, checked in that order,
     * when one was never set.
     */
    public ForgetPwdComponent build() {
      if (friendModule == null) {
        throw new IllegalStateException(FriendModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdActivityComponent(this);
    }

    public Builder friendModule(FriendModule friendModule) {
      // A null module fails here immediately via checkNotNull rather than at build().
      this.friendModule = Preconditions.checkNotNull(friendModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads appEnvironment() from the AppComponent on each get(), throwing NullPointerException if
   * it is null.
   */
  private static class AppInfoProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      return Preconditions.checkNotNull(
          appComponent.appEnvironment(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call forwarding and null check for errorHandler().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
