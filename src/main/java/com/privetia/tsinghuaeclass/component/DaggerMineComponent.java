/*
 * Builds the dependency graph for MineFragment. MineComponentBuilder takes a SettingModule and an
 * AppComponent, and build() checks both. initialize turns the app environment into
 * ProfileBaseModelImpl, exposes it through the module as ProfileBaseModel, and pairs it with the
 * module's ProfileBaseView and the app error handler to build a ProfilePresenterBase provider. It
 * also takes an ImageLoader3 from the AppComponent and a SettingFragment from the module. inject
 * hands the fragment to MineFragment_MembersInjector, which reads from the presenter, image loader
 * and setting fragment providers.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.BoundSessionFactory;
import com.privetia.tsinghuaeclass.di.factory.SettingModule;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment;
import com.privetia.tsinghuaeclass.mine.ui.MineFragment_MembersInjector;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;
import com.privetia.tsinghuaeclass.profile.model.ProfileBaseModelImpl;
import com.privetia.tsinghuaeclass.profile.model.ProfileBaseModelImpl_Factory;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenterBase;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenterBase_Factory;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

import dagger.internal.MembersInjectors;

public final class DaggerMineComponent implements MineComponent {
  /**
   * Each provider is assigned once in initialize. Providers wrapped with DoubleCheck.provider
   * create their object on the first get() and reuse it afterwards within this component.
   */
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  private javax.inject.Provider<ProfileBaseModelImpl> modelProvider;

  private javax.inject.Provider<ProfileBaseModel> profileModelProvider;

  private javax.inject.Provider<ProfileBaseView> profileViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<ProfilePresenterBase> profilePresenterProvider;

  private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  private javax.inject.Provider<SettingFragment> settingFragmentProvider;

  /**
   * Built last, from the presenter, image loader and setting fragment providers, and used by
   * inject.
   */
  private dagger.MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * Private, so every instance goes through MineComponentBuilder.build() and its null checks.
   */
  private DaggerMineComponent(MineComponentBuilder builder) {
    initialize(builder);
  }

  public static MineComponentBuilder builder() {
    return new MineComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MineComponentBuilder builder) {
    // The assignments run in dependency order. A provider used before it is assigned would be
    // passed as null into the factory that needs it.
    this.appEnvironmentProvider = new ContextProvider(builder.appComponent);

    // No members are injected into ProfileBaseModelImpl after construction. DoubleCheck keeps one
    // model per component.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            ProfileBaseModelImpl_Factory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // BoundSessionFactory takes the module and the cached model provider and yields the
    // ProfileBaseModel binding. This binding is cached too, so all presenters here share one
    // model.
    this.profileModelProvider =
        dagger.internal.DoubleCheck.provider(BoundSessionFactory.create(builder.settingModule, modelProvider));

    // The view comes from the SettingModule through ProvidesUserPresenterFactory and is cached per
    // component.
    this.profileViewProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.ProvidesUserPresenterFactory.create(
                builder.settingModule));

    // This provider is uncached, so it reads AppComponent.errorHandler() on every get().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Used exactly as ProfilePresenterBase_Factory returns it, without DoubleCheck.provider.
    this.profilePresenterProvider =
        ProfilePresenterBase_Factory.create(
            MembersInjectors.noOp(),
            profileModelProvider,
            profileViewProvider,
            errorHandlerProvider);

    // Like the other AppComponent adapters, this one is not cached; each get() reads imageLoader()
    // again.
    this.imageLoaderProvider = new PreferenceManagerProvider(builder.appComponent);

    // Unlike the fragment providers in DaggerMainComponent, this one is wrapped in DoubleCheck.
    // Every MineFragment injected by this component therefore receives the same SettingFragment
    // instance.
    this.settingFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.SettingFragmentFactory2.create(builder.settingModule));

    // The argument order must match MineFragment_MembersInjector.create: presenter, then image
    // loader, then setting fragment.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(profilePresenterProvider, imageLoaderProvider, settingFragmentProvider);
  }

  /**
   * Fragments injected through one component share its cached model, view and SettingFragment.
   * Each presenter comes straight from ProfilePresenterBase_Factory.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both settingModule and appComponent must be set before build(). A repeated setter call
   * overwrites the previous value.
   */
  public static final class MineComponentBuilder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private MineComponentBuilder() {}

    /**
     * settingModule is tested first, so if both are missing the exception names SettingModule.
     */
    public MineComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build() only needs to detect a setter
     * that was never called.
     */
    public MineComponentBuilder settingModule(SettingModule settingModule) {
      dagger.internal.Preconditions.checkNotNull(settingModule);
      this.settingModule = settingModule;
      return this;
    }

    public MineComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Fetches appEnvironment() from the held AppComponent on every get().
   */
  private static class ContextProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the app component throws NullPointerException here, with the message attached.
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
   * Fetches errorHandler() on each get() and applies the same null check as ContextProvider.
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

  /**
   * Despite its name, this class supplies the AppComponent's imageLoader(). It reads the value on
   * every get() and throws if the result is null.
   */
  private static class PreferenceManagerProvider implements javax.inject.Provider<ImageLoader3> {
    private final AppComponent appComponent;

    PreferenceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(
          imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
}
