/*
 * Wires LeaveActivity, whose only injected dependency is a LeaveCoursePresenter. The Builder takes
 * a RepositoryModule and an AppComponent. initialize turns the app environment into a cached
 * StatusRepo and passes that through the module to get a cached StatusApi. It also adds a cached
 * ReloadView from the module and the AppComponent's error handler. Presenters are made from those
 * three providers without caching, and inject sets the result on the activity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.api.ReloadView;
import com.privetia.tsinghuaeclass.api.StatusApi;
import com.privetia.tsinghuaeclass.course.presenter.LeaveCoursePresenter;
import com.privetia.tsinghuaeclass.course.presenter.LeaveCoursePresenterFactory;
import com.privetia.tsinghuaeclass.course.ui.LeaveActivity;
import com.privetia.tsinghuaeclass.course.ui.LeaveActivityMembersInjector;
import com.privetia.tsinghuaeclass.di.factory.BindStatusApiFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideReloadViewFactory;
import com.privetia.tsinghuaeclass.di.factory.RepositoryModule;
import com.privetia.tsinghuaeclass.impl.StatusRepo;
import com.privetia.tsinghuaeclass.impl.StatusRepoFactory;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLeaveComponent implements LeaveActivityInjector {
  /**
   * Cached through DoubleCheck: one StatusRepo per component, shared by every StatusApi built
   * here.
   */
  private Provider<StatusRepo> statusRepoProvider;

  private Provider<StatusApi> statusApiProvider;

  private Provider<ReloadView> reloadViewProvider;

  /**
   * Unscoped, so each get() asks LeaveCoursePresenterFactory again.
   */
  private Provider<LeaveCoursePresenter> leavePresenterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppEnvironment> appManagerProvider;

  private MembersInjector<LeaveActivity> leaveActivityMembersInjector;

  /**
   * Only build() calls this, after confirming both the module and the AppComponent are set.
   */
  private DaggerLeaveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needed for the raw (Provider) casts below, which bypass generic type checks.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // First, because the StatusRepo factory below receives it. The AppComponent is read from the
    // builder once, when this object is created.
    this.appManagerProvider =
        new Provider<AppEnvironment>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppEnvironment get() {
            // Every get() asks the AppComponent again; a null result throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.appEnvironment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() builds and keeps the StatusRepo; noOp skips member injection on it.
    this.statusRepoProvider =
        DoubleCheck.provider(
            StatusRepoFactory.create(
                MembersInjectors.<StatusRepo>noOp(), (Provider) appManagerProvider));

    // The module maps the cached StatusRepo to a StatusApi, which is also cached.
    this.statusApiProvider =
        DoubleCheck.provider(
            BindStatusApiFactory.create(builder.module, (Provider) statusRepoProvider));

    this.reloadViewProvider =
        DoubleCheck.provider(ProvideReloadViewFactory.create(builder.module));

    // Must be assigned before the presenter factory, which is given this field.
    this.rxErrorHandlerProvider =
        new Provider<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.errorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The order (status api, reload view, error handler) must match the factory; the raw casts
    // hide a mismatch until run time.
    this.leavePresenterProvider =
        LeaveCoursePresenterFactory.create(
            MembersInjectors.<LeaveCoursePresenter>noOp(),
            (Provider) statusApiProvider,
            (Provider) reloadViewProvider,
            (Provider) rxErrorHandlerProvider);

    // The presenter provider is the only input, so the activity receives nothing else from this
    // component.
    this.leaveActivityMembersInjector =
        LeaveActivityMembersInjector.create((Provider) leavePresenterProvider);
  }

  /**
   * Each call sets a presenter on the activity; presenters for separate calls share the cached
   * StatusApi and ReloadView.
   */
  @Override
  public void inject(LeaveActivity activity) {
    leaveActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RepositoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module, then the AppComponent, and throws IllegalStateException naming the first
     * missing type.
     */
    public LeaveActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
      }
      return new DaggerLeaveComponent(this);
    }

    public Builder setModule(RepositoryModule module) {
      // Rejects null at once with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
