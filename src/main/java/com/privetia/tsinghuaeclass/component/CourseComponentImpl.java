/*
 * Produces a CourseListPresenter for CourseActivity from a ClassModule and an AppComponent and
 * passes its provider to the activity's members injector. CourseComponentBuilder must hold both
 * inputs before build() creates the component. Its initialize chains an AppEnvironment into a
 * cached CourseRepo, lets the module bind that repo as a CourseApi and supply a CourseView, and
 * feeds both with an RxErrorHandler into the presenter factory. The repo, API and view are cached
 * per component; the environment and error handler are re-read from AppComponent on every request.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.course.ui.CourseActivity;
import com.privetia.tsinghuaeclass.course.ui.CourseActivityMembersInjector;
import com.privetia.tsinghuaeclass.api.CourseApi;
import com.privetia.tsinghuaeclass.api.CourseView;
import com.privetia.tsinghuaeclass.impl.CourseRepo;
import com.privetia.tsinghuaeclass.impl.CourseRepoFactory;
import com.privetia.tsinghuaeclass.course.presenter.CourseListPresenter;
import com.privetia.tsinghuaeclass.course.presenter.CourseListPresenter_Factory;
import com.privetia.tsinghuaeclass.di.factory.ClassModule;
import com.privetia.tsinghuaeclass.di.factory.BindCourseApiFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesAccountFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseComponentImpl implements CourseActivityInjector {
  private Provider<AppEnvironment> appInfoProvider;
  private Provider<CourseRepo> courseRepoProvider;
  private Provider<CourseApi> apiProvider;
  private Provider<CourseView> viewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<CourseListPresenter> coursePresenter;
  private MembersInjector<CourseActivity> membersInjector;

  private CourseComponentImpl(CourseComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseComponentBuilder builder() {
    return new CourseComponentBuilder();
  }

  /**
   * courseRepoProvider must exist before apiProvider is created, and both before the presenter
   * factory, since each factory keeps the provider reference it was given.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CourseComponentBuilder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // DoubleCheck builds the CourseRepo on the first get() and afterwards returns that same object
    // without calling the factory again.
    this.courseRepoProvider =
        DoubleCheck.provider(
            CourseRepoFactory.create(
                MembersInjectors.<CourseRepo>noOp(), appInfoProvider));
    this.apiProvider = DoubleCheck.provider(BindCourseApiFactory.create(builder.module, courseRepoProvider));
    // Needs only the module, so it does not depend on any earlier provider in this method.
    this.viewProvider = DoubleCheck.provider(ProvidesAccountFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Unwrapped, so caching of presenters is left to CourseListPresenter_Factory; the leading
    // no-op injector performs no member injection.
    this.coursePresenter =
        CourseListPresenter_Factory.create(
         MembersInjectors.noOp(), apiProvider, viewProvider, errorHandlerProvider);
    this.membersInjector = CourseActivityMembersInjector.create(coursePresenter);
  }

  @Override
  public void inject(CourseActivity activity) {
    // Delegates to the injector built last in initialize, so inject can only run on a fully wired
    // component.
    membersInjector.injectMembers(activity);
  }

  public static final class CourseComponentBuilder {
    private ClassModule module;

    private AppComponent appComponent;

    private CourseComponentBuilder() {}

    /**
     * Reports the missing ClassModule before the missing AppComponent; each call gives a new
     * component with independent caches.
     */
    public CourseActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(ClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CourseComponentImpl(this);
    }

    /**
     * Rejects null immediately with NullPointerException; repeated calls overwrite the stored
     * module.
     */
    public CourseComponentBuilder setModule(ClassModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CourseComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds no cache: each get() asks AppComponent and throws NullPointerException with the message
   * below if it returns null.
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
