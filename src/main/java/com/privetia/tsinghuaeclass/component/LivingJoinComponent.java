/*
 * Wires LivingJoinActivity's dependencies. A Builder collects a NoticeModule2 and an AppComponent.
 * initialize then chains AppComponent-backed lookups into the sign-up model, lets the module turn
 * that model into a provider and supply the view, and feeds these plus the error handler to the
 * presenter factory. The presenter provider and an image loader provider go into the activity's
 * members injector, and inject just delegates to it. The model impl, model and view providers are
 * DoubleCheck-wrapped, so each is created at most once per component. The presenter and the
 * AppComponent lookups are not cached here.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.NoticeModule2;
import com.privetia.tsinghuaeclass.di.factory.ProvideRepositoryFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesNoticePresenterFactory;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;
import com.privetia.tsinghuaeclass.live.model.LivingSignUpModelImpl;
import com.privetia.tsinghuaeclass.live.model.LivingSignUpModelImplFactory;
import com.privetia.tsinghuaeclass.live.presenter.LivingSignUpPresenter;
import com.privetia.tsinghuaeclass.live.presenter.LivingSignUpPresenterFactory;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingJoinActivity_MembersInjector;

import dagger.internal.MembersInjectors;

public final class LivingJoinComponent implements LivingJoinActivityInjector {
  /**
   * Consumed only by the model impl factory in initialize.
   */
  private javax.inject.Provider<AppEnvironment> appDataProvider;

  /**
   * Wrapped in DoubleCheck: the first get() builds the instance, and later calls, from any
   * activity injected by this component, return that same object.
   */
  private javax.inject.Provider<LivingSignUpModelImpl> livingSignUpModelImplProvider;

  private javax.inject.Provider<LivingSignUpModel> livingSignUpModelProvider;

  private javax.inject.Provider<LivingSignUpView> livingSignUpViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Left unwrapped, so this component keeps no cached presenter between injections.
   */
  private javax.inject.Provider<LivingSignUpPresenter> joinPresenter;

  private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  /**
   * Assigned last in initialize; inject relies on it being non-null, which holds once the
   * constructor returns.
   */
  private dagger.MembersInjector<LivingJoinActivity> livingJoinInjector;

  /**
   * Reachable only from Builder.build, which has already rejected a missing module or
   * AppComponent, so initialize can read both Builder fields without null checks.
   */
  private LivingJoinComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: livingSignUpModelProvider needs
   * livingSignUpModelImplProvider, joinPresenter needs livingSignUpModelProvider,
   * livingSignUpViewProvider and errorHandlerProvider, and livingJoinInjector needs joinPresenter
   * and imageLoaderProvider. Reordering would hand a still-null field to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appDataProvider = new AppDataProvider(builder.appComponent);
    // The noOp members injector means no field injection is applied to the created model impl; it
    // gets only the environment provider.
    this.livingSignUpModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            LivingSignUpModelImplFactory.create(MembersInjectors.noOp(), appDataProvider));
    // joinModule feeds both this provider and livingSignUpViewProvider, so the same module
    // instance backs the model and the view.
    this.livingSignUpModelProvider =
        dagger.internal.DoubleCheck.provider(
            ProvidesNoticePresenterFactory.create(builder.joinModule, livingSignUpModelImplProvider));
    this.livingSignUpViewProvider = dagger.internal.DoubleCheck.provider(ProvideRepositoryFactory.create(builder.joinModule));
    // Reads errorHandler from AppComponent on each get() rather than holding one instance.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter also gets a noOp members injector. Its three inputs are passed as providers,
    // not as resolved values.
    this.joinPresenter =
        LivingSignUpPresenterFactory.create(
            MembersInjectors.noOp(), livingSignUpModelProvider, livingSignUpViewProvider, errorHandlerProvider);
    this.imageLoaderProvider = new CacheProvider(builder.appComponent);
    this.livingJoinInjector =
        LivingJoinActivity_MembersInjector.create(joinPresenter, imageLoaderProvider);
  }

  @Override
  public void inject(LivingJoinActivity livingJoinActivity) {
    // Fills the activity's members from the presenter and image loader providers. A second call on
    // another activity reuses the cached model and view but asks the presenter provider again.
    livingJoinInjector.injectMembers(livingJoinActivity);
  }

  /**
   * Both setters must be called before build. Each one rejects null on the spot.
   */
  public static final class Builder {
    private NoticeModule2 joinModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * joinModule is checked before appComponent, so if both are missing the message names
     * NoticeModule2. The return type is the injector interface, which keeps initialize and the
     * fields out of the caller's view.
     */
    public LivingJoinActivityInjector build() {
      if (joinModule == null) {
        throw new IllegalStateException(NoticeModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LivingJoinComponent(this);
    }

    public Builder setJoinModule(NoticeModule2 joinModule) {
      // Throws at once on null, so a bad argument fails at the setter rather than later in build.
      dagger.internal.Preconditions.checkNotNull(joinModule);
      this.joinModule = joinModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Reads getAppEnvironment on every get() and passes each result to Preconditions.checkNotNull with the non-null
   * message before returning it.
   */
  private static class AppDataProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent component;

    AppDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment appEnvironment = component.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(appEnvironment, "Cannot return null from a non-@Nullable component method");
      return appEnvironment;
    }
  }

  /**
   * Same shape as AppDataProvider, for the error handler: a fresh lookup and non-null check on
   * each get().
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler = component.errorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Supplies the image loader from AppComponent.imageLoader on each get(). A null result makes
   * checkNotNull throw a NullPointerException instead of reaching the activity.
   */
  private static class CacheProvider implements javax.inject.Provider<ImageLoader3> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = component.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
}
