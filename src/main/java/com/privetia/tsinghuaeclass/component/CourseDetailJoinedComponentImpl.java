/*
 * Chains providers so that an AppEnvironment yields a cached CourseInfoRepo, the module binds it
 * as a CourseInfoApi and supplies a GroupView, and those together with an RxErrorHandler produce a
 * CourseDetailPresenter. The builder demands both inputs, and construction then runs initialize
 * once. Later, inject hands the activity to a members injector that holds the presenter and
 * image-loader providers. Per-component caching covers only the repo, API and view; the
 * environment, error handler and image loader come from AppComponent each time they are requested.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivityMembersInjector;
import com.privetia.tsinghuaeclass.api.CourseInfoApi;
import com.privetia.tsinghuaeclass.api.GroupView;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepo;
import com.privetia.tsinghuaeclass.impl.CourseInfoRepoFactory;
import com.privetia.tsinghuaeclass.course.presenter.CourseDetailPresenter;
import com.privetia.tsinghuaeclass.course.presenter.CourseDetailPresenter_Factory;
import com.privetia.tsinghuaeclass.di.factory.ApiBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.ComponentProviderFactory;
import com.privetia.tsinghuaeclass.di.factory.NetworkModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires CourseDetailJoinedActivity from a NetworkModule and an AppComponent. Besides the
 * presenter, the activity also receives an ImageLoader3.
 */
public final class CourseDetailJoinedComponentImpl implements CourseDetailJoinedActivityInjector {
  private Provider<AppEnvironment> appInfoProvider;
  private Provider<CourseInfoRepo> courseInfoRepoProvider;
  private Provider<CourseInfoApi> apiProvider;
  private Provider<GroupView> viewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<CourseDetailPresenter> courseDetailPresenter;
  private Provider<ImageLoader3> imageLoaderProvider;
  private MembersInjector<CourseDetailJoinedActivity> membersInjector;

  private CourseDetailJoinedComponentImpl(CourseDetailJoinedComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseDetailJoinedComponentBuilder builder() {
    return new CourseDetailJoinedComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CourseDetailJoinedComponentBuilder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // Per-component singleton: DoubleCheck calls CourseInfoRepoFactory once and returns that repo
    // on every later get().
    this.courseInfoRepoProvider =
        DoubleCheck.provider(
            CourseInfoRepoFactory.create(
                MembersInjectors.<CourseInfoRepo>noOp(),
                appInfoProvider));
    // Depends on the cached repo provider above, so reordering would give ApiBindingFactory a null
    // provider.
    this.apiProvider = DoubleCheck.provider(ApiBindingFactory.create(builder.module, courseInfoRepoProvider));
    // The GroupView comes from ComponentProviderFactory using only the module, and is cached for
    // the life of this component.
    this.viewProvider = DoubleCheck.provider(ComponentProviderFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // No DoubleCheck wraps the presenter provider, so any reuse is up to
    // CourseDetailPresenter_Factory; the no-op injector adds nothing after construction.
    this.courseDetailPresenter =
        CourseDetailPresenter_Factory.create(
            MembersInjectors.noOp(), apiProvider, viewProvider, errorHandlerProvider);
    // Must be assigned before membersInjector is created, which keeps this reference. It is
    // uncached, so each get() asks AppComponent for the ImageLoader3.
    this.imageLoaderProvider = new BaseCacheProvider(builder.appComponent);
    this.membersInjector =
        CourseDetailJoinedActivityMembersInjector.create(courseDetailPresenter, imageLoaderProvider);
  }

  @Override
  public void inject(CourseDetailJoinedActivity activity) {
    // Hands the activity to the injector holding both the presenter and image-loader providers.
    membersInjector.injectMembers(activity);
  }

  public static final class CourseDetailJoinedComponentBuilder {
    private NetworkModule module;

    private AppComponent appComponent;

    private CourseDetailJoinedComponentBuilder() {}

    /**
     * NetworkModule is checked before AppComponent, so its message is the one seen when both are
     * unset; every call creates a separate component.
     */
    public CourseDetailJoinedActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailJoinedComponentImpl(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build() only ever sees an unset module,
     * never a null one passed in.
     */
    public CourseDetailJoinedComponentBuilder setModule(NetworkModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseDetailJoinedComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached: every get() calls appComponent.errorHandler() and converts a null into a
   * NullPointerException with this message.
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

  /**
   * Same pattern for AppEnvironment: no caching, and a null from AppComponent throws
   * NullPointerException.
   */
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

  /**
   * Queries AppComponent on every get(). A null ImageLoader3 throws NullPointerException with the
   * message below.
   */
  private static class BaseCacheProvider implements Provider<ImageLoader3> {
    private final AppComponent appComponent;

    BaseCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
