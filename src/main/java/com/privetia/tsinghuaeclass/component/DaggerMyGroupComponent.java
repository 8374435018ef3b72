/*
 * Builds MyGroupActivity's dependencies from a parent AppComponent and a FragmentModule2, exposed
 * through the MyGroupInjector interface. initialize() chains providers once. The parent's
 * AppEnvironment builds BuildServiceImpl, which the module exposes as BuildService; that service,
 * the module's BuildView and the parent's RxErrorHandler feed CreateBuildPresenter. inject() hands
 * the presenter plus the module's RxPermissions, SchoolmateDetailFragment and CreateGroupFragment
 * to the activity's members injector. Module-backed providers cache their first value per
 * component, so repeated injections share them.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.group.api.BuildView;
import com.privetia.tsinghuaeclass.group.remote.BuildServiceImpl;
import com.privetia.tsinghuaeclass.group.remote.BuildServiceImpl_Factory;
import com.privetia.tsinghuaeclass.build.presenter.CreateBuildPresenter;
import com.privetia.tsinghuaeclass.build.presenter.CreateBuildPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.CreateGroupFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.FragmentModule2;
import com.privetia.tsinghuaeclass.di.factory.ProvideActivityFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideBuildViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideBuildServiceFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideSchoolmateDetailFragmentFactory;
import com.privetia.tsinghuaeclass.mygroup.ui.CreateGroupFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.MyGroupActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.MyGroupActivity_MembersInjector;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerMyGroupComponent implements MyGroupInjector {
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached provider of the concrete service. buildServiceProvider reads from it, so one
   * BuildServiceImpl is built per component on first use.
   */
  private javax.inject.Provider<BuildServiceImpl> buildServiceImplProvider;

  private javax.inject.Provider<BuildService> buildServiceProvider;

  private javax.inject.Provider<BuildView> buildViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<CreateBuildPresenter> createBuildPresenterProvider;

  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Both fragment providers are cached, so injecting twice through one component yields the same
   * fragment instances.
   */
  private javax.inject.Provider<SchoolmateDetailFragment> schoolmateDetailFragmentProvider;

  private javax.inject.Provider<CreateGroupFragment> createGroupFragmentProvider;

  private dagger.MembersInjector<MyGroupActivity> myGroupActivityMembersInjector;

  private DaggerMyGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call captures the provider its field holds at that moment. An
   * input must therefore be assigned before the line that passes it on, or the factory would
   * receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppServiceProvider(builder.appComponent);

    // The no-op members injector adds no field injection to the built BuildServiceImpl.
    this.buildServiceImplProvider =
        DoubleCheck.provider(
            BuildServiceImpl_Factory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's binding receives the cached impl provider and is cached itself, giving one
    // BuildService per component.
    this.buildServiceProvider =
        DoubleCheck.provider(
            ProvideBuildServiceFactory.create(
                builder.fragmentModule2, buildServiceImplProvider));

    this.buildViewProvider =
        DoubleCheck.provider(
            ProvideBuildViewFactory.create(builder.fragmentModule2));

    // Not wrapped in DoubleCheck: every get() asks the parent component for its error handler
    // again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The presenter factory is stored as created and is not passed through DoubleCheck.provider like the
    // module-backed providers.
    this.createBuildPresenterProvider =
        CreateBuildPresenterFactory.create(
            MembersInjectors.noOp(), buildServiceProvider, buildViewProvider, errorHandlerProvider);

    // RxPermissions comes from ProvideActivityFactory with the module and is cached per component.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideActivityFactory.create(builder.fragmentModule2));

    this.schoolmateDetailFragmentProvider =
        DoubleCheck.provider(
            ProvideSchoolmateDetailFragmentFactory.create(
                builder.fragmentModule2));

    this.createGroupFragmentProvider =
        DoubleCheck.provider(
            CreateGroupFragmentFactory.create(builder.fragmentModule2));

    // Providers are passed in the order presenter, permissions, schoolmate fragment, create-group
    // fragment; none is built until its get() runs.
    this.myGroupActivityMembersInjector =
        MyGroupActivity_MembersInjector.create(
            createBuildPresenterProvider,
            rxPermissionsProvider,
            schoolmateDetailFragmentProvider,
            createGroupFragmentProvider);
  }

  /**
   * Repeated calls on one component reuse the cached permissions and fragments, while the
   * presenter comes through its uncached factory.
   */
  @Override
  public void inject(MyGroupActivity myGroupActivity) {
    myGroupActivityMembersInjector.injectMembers(myGroupActivity);
  }

  public static final class Builder {
    private FragmentModule2 fragmentModule2;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, before build() could report a missing
     * module.
     */
    public Builder setModule(FragmentModule2 module) {
      this.fragmentModule2 = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Returns the MyGroupInjector interface. FragmentModule2 is checked before the parent, so with
     * both missing the exception names the module. Each call creates a separate component with its
     * own caches.
     */
    public MyGroupInjector build() {
      if (fragmentModule2 == null) {
        throw new IllegalStateException(
            FragmentModule2.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerMyGroupComponent(this);
    }
  }

  /**
   * Adapts the parent's appEnvironment() to a Provider without caching; a null return becomes a
   * NullPointerException carrying the message below.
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
