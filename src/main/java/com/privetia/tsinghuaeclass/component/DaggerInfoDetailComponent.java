/*
 * initialize() sets up a provider chain once. The parent's AppEnvironment builds ProfileApiImpl,
 * which the module exposes as ProfileApi; that API, the module's ProfileView and the parent's
 * RxErrorHandler feed ProfilePresenter. ImageLoader3 and RxErrorHandler are fetched from the
 * parent on every request, while ProfileApi, ProfileView, the fragment and RxPermissions are
 * cached per component. The Builder must receive both the module and the parent before build(),
 * and inject() is where the assembled graph is used.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ActivityPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.InfoUpdateFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.InfoUpdateModule;
import com.privetia.tsinghuaeclass.di.factory.ProvideProfileApiFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideServiceFactory;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity_MembersInjector;
import com.privetia.tsinghuaeclass.mine.ui.InfoUpdateFragment;
import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;
import com.privetia.tsinghuaeclass.profile.contract.ProfileView;
import com.privetia.tsinghuaeclass.profile.model.ProfileApiImpl;
import com.privetia.tsinghuaeclass.profile.model.ProfileApiImpl_Factory;
import com.privetia.tsinghuaeclass.presenter3.PresenterFactory;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Wires InfoDetailActivity from a parent AppComponent and an InfoUpdateModule. The activity
 * receives ProfilePresenter, ImageLoader3, InfoUpdateFragment and RxPermissions.
 */
public final class DaggerInfoDetailComponent implements InfoDetailComponent {
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached provider of the concrete API. profileApiProvider reads from it, so one ProfileApiImpl
   * is built per component on first use.
   */
  private javax.inject.Provider<ProfileApiImpl> profileApiImplProvider;

  private javax.inject.Provider<ProfileApi> profileApiProvider;

  private javax.inject.Provider<ProfileView> profileViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Not cached: each get() calls the parent's imageLoader() again, so the activity receives
   * whatever the parent returns at injection time.
   */
  private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  private javax.inject.Provider<InfoUpdateFragment> infoUpdateFragmentProvider;

  /**
   * Filled by ActivityPresenterFactory from the module and cached, so every injection through one
   * component shares one RxPermissions object.
   */
  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private dagger.MembersInjector<InfoDetailActivity> infoDetailActivityMembersInjector;

  private DaggerInfoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Step order matters: the create() calls capture the provider each field holds when they run. An
   * input must therefore be assigned before the line that uses it, or the factory would receive
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppServiceProvider(builder.appComponent);

    // The no-op members injector adds no field injection to the built ProfileApiImpl.
    this.profileApiImplProvider =
        DoubleCheck.provider(
            ProfileApiImpl_Factory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's binding receives the cached impl provider and is itself cached, so it yields
    // one ProfileApi per component.
    this.profileApiProvider =
        DoubleCheck.provider(
            ProvideProfileApiFactory.create(
                builder.infoUpdateModule, profileApiImplProvider));

    this.profileViewProvider =
        DoubleCheck.provider(
            ProvideServiceFactory.create(builder.infoUpdateModule));

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter factory is stored as created and is not passed through DoubleCheck.provider like the
    // module-backed providers.
    this.profilePresenterProvider =
        PresenterFactory.create(
            MembersInjectors.noOp(),
            profileApiProvider,
            profileViewProvider,
            errorHandlerProvider);

    // Supplied by the parent rather than the module, and left uncached.
    this.imageLoaderProvider =
        new ConfigProvider(builder.appComponent);

    this.infoUpdateFragmentProvider =
        DoubleCheck.provider(
            InfoUpdateFragmentFactory.create(
                builder.infoUpdateModule));

    this.rxPermissionsProvider =
        DoubleCheck.provider(ActivityPresenterFactory.create(builder.infoUpdateModule));

    // Gets providers, not built objects; the cached ones create their value on their first get().
    this.infoDetailActivityMembersInjector =
        InfoDetailActivity_MembersInjector.create(
            profilePresenterProvider, imageLoaderProvider, infoUpdateFragmentProvider, rxPermissionsProvider);
  }

  /**
   * Calling this on another activity with the same component reuses the cached API, view, fragment
   * and permissions objects, and it fetches the image loader afresh.
   */
  @Override
  public void inject(InfoDetailActivity infoDetailActivity) {
    infoDetailActivityMembersInjector.injectMembers(infoDetailActivity);
  }

  public static final class Builder {
    private InfoUpdateModule infoUpdateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected with a NullPointerException here, before build() could report a missing
     * value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(InfoUpdateModule module) {
      this.infoUpdateModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the parent, so with both missing the IllegalStateException
     * names InfoUpdateModule. Each successful call creates an independent component with separate
     * caches.
     */
    public InfoDetailComponent build() {
      if (infoUpdateModule == null) {
        throw new IllegalStateException(InfoUpdateModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerInfoDetailComponent(this);
    }
  }

  /**
   * Adapts the parent's imageLoader() to a Provider. Nothing is cached, and a null return becomes
   * a NullPointerException with the message below.
   */
  private static class ConfigProvider implements javax.inject.Provider<ImageLoader3> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() asks the parent for appEnvironment() again; null is rejected the same way.
   */
  private static class AppServiceProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppServiceProvider(AppComponent appComponent) {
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
   * Same pattern for the parent's errorHandler(): called anew on every get(), with null turned
   * into a NullPointerException.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
