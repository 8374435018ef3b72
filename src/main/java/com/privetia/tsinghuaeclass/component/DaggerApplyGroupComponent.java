/*
 * Builds the dependency graph for ApplyGroupFragment from an AppComponent and a FragmentModule,
 * then injects the fragment's fields. Builder collects both inputs, build checks that both are
 * present, and the private constructor wires every provider once in initialize. Values from
 * AppComponent come through small Provider adapters that reject null. Module-made objects, namely
 * the group service, the view and the two child fragments, are wrapped in DoubleCheck so each is
 * created once per component. inject hands a fragment to the members injector, which draws from
 * these providers.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.FragmentModule;
import com.privetia.tsinghuaeclass.di.factory.ProvideGroupInfoDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideGroupViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidePublishAnnouncementFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideGroupServiceFactory;
import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.group.api.GroupView;
import com.privetia.tsinghuaeclass.build.presenter.GroupPresenter;
import com.privetia.tsinghuaeclass.build.presenter.GroupPresenter_Factory;
import com.privetia.tsinghuaeclass.group.remote.GroupServiceImpl;
import com.privetia.tsinghuaeclass.group.remote.GroupServiceImpl_Factory;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment_MembersInjector;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerApplyGroupComponent implements ApplyGroupFragmentInjector {
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Holds the concrete service, which is only reached through groupServiceProvider as a
   * GroupService.
   */
  private Provider<GroupServiceImpl> groupServiceImplProvider;

  private Provider<GroupService> groupServiceProvider;

  private Provider<GroupView> groupViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Unlike the service and the view, this is not wrapped in DoubleCheck, so the component stores
   * no presenter.
   */
  private Provider<GroupPresenter> groupPresenterProvider;

  private Provider<ImageLoader3> imageLoaderProvider;

  private Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider;

  private Provider<PublishAnnouncementFragment> publishAnnouncementFragmentProvider;

  private MembersInjector<ApplyGroupFragment> applyGroupFragmentMembersInjector;

  private DaggerApplyGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppEnvironmentProvider(builder.appComponent);

    // This must come after appEnvironmentProvider is assigned, because create captures the field's
    // current value and an earlier call would capture null. MembersInjectors.noOp adds no field
    // injection to the new instance.
    this.groupServiceImplProvider =
        dagger.internal.DoubleCheck.provider(
            GroupServiceImpl_Factory.create(
                dagger.internal.MembersInjectors.noOp(), appEnvironmentProvider));

    // The module maps the cached implementation to the GroupService binding. DoubleCheck makes the
    // first result the one that every later get() returns.
    this.groupServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideGroupServiceFactory.create(builder.module, groupServiceImplProvider));

    this.groupViewProvider =
        dagger.internal.DoubleCheck.provider(ProvideGroupViewFactory.create(builder.module));

    // Asks appComponent on every get(), and nothing here stores the handler.
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Depends on the three providers above, so it must stay after them. Without DoubleCheck, each
    // get() goes back to the factory.
    this.groupPresenterProvider =
        GroupPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            groupServiceProvider,
            groupViewProvider,
            rxErrorHandlerProvider);

    // Reads the ImageLoader3 from appComponent.imageLoader() on each get().
    this.imageLoaderProvider = new AppPreferencesProvider(builder.appComponent);

    // Both fragments are cached once per component, so repeated lookups through this component
    // return the same two instances.
    this.groupInfoDetailFragmentProvider =
            dagger.internal.DoubleCheck.provider(ProvideGroupInfoDetailFragmentFactory.create(builder.module));
    this.publishAnnouncementFragmentProvider =
            dagger.internal.DoubleCheck.provider(ProvidePublishAnnouncementFragmentFactory.create(builder.module));



    this.applyGroupFragmentMembersInjector =
        ApplyGroupFragment_MembersInjector.create(
                groupPresenterProvider,
                imageLoaderProvider,
                groupInfoDetailFragmentProvider,publishAnnouncementFragmentProvider);
  }

  @Override
  public void inject(ApplyGroupFragment fragment) {
    applyGroupFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FragmentModule module;

    private Builder() {}

    /**
     * Catches a setter that was never called. Module is checked first, so when neither is set the
     * error names FragmentModule.
     */
    public ApplyGroupFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyGroupComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException right away on null, so build only has to detect a
     * missing call.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(FragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Defers the lookup to get() and turns a null AppEnvironment into a NullPointerException instead
   * of passing null to the service factory.
   */
  private static class AppEnvironmentProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppEnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment appEnvironment = appComponent.appEnvironment();
      if (appEnvironment == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return appEnvironment;
    }
  }

  /**
   * Applies the same null rule to the ImageLoader3 that the members injector receives through
   * imageLoaderProvider.
   */
  private static class AppPreferencesProvider implements Provider<ImageLoader3> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = appComponent.imageLoader();
      if (imageLoader == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return imageLoader;
    }
  }

  /**
   * Applies the same null rule to the RxErrorHandler handed to the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.errorHandler();
      if (rxErrorHandler == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return rxErrorHandler;
    }
  }
}
