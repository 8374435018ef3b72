/*
 * Builds StylesActivity's dependencies from a parent AppComponent and a StylesDetailModule.
 * initialize() chains providers once. The parent's AppEnvironment builds StylesRemoteDataSource,
 * which the module exposes as StylesDataSource; that source, the module's StylesView and the
 * parent's RxErrorHandler feed StylesPresenter. inject() passes the presenter and the module's
 * StylesDetailFragment to the activity's members injector, and module-backed values are cached per
 * component.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ProvidesStylesComponentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesStylesPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.StylesDetailFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.StylesDetailModule;
import com.privetia.tsinghuaeclass.styles.ui.activity.StylesActivity;
import com.privetia.tsinghuaeclass.styles.ui.activity.StylesActivity_MembersInjector;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.privetia.tsinghuaeclass.contract5.StylesDataSource;
import com.privetia.tsinghuaeclass.contract5.StylesView;
import com.privetia.tsinghuaeclass.remote.StylesRemoteDataSource;
import com.privetia.tsinghuaeclass.remote.StylesRemoteDataSourceFactory;
import com.privetia.tsinghuaeclass.presenter4.StylesPresenter;
import com.privetia.tsinghuaeclass.presenter4.StylesPresenterFactory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerStylesComponent implements StylesComponent {
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached provider of the concrete source. stylesDataSourceProvider reads from it, so one
   * StylesRemoteDataSource is built per component on first use.
   */
  private javax.inject.Provider<StylesRemoteDataSource> stylesRemoteDataSourceProvider;

  private javax.inject.Provider<StylesDataSource> stylesDataSourceProvider;

  private javax.inject.Provider<StylesView> stylesViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<StylesPresenter> stylesPresenterProvider;

  private javax.inject.Provider<StylesDetailFragment> detailFragmentProvider;

  /**
   * Assigned last in initialize(), because it needs the presenter and fragment providers already
   * set.
   */
  private dagger.MembersInjector<StylesActivity> membersInjector;

  private DaggerStylesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call captures the provider its field holds when it runs. Moving a
   * step above one of its inputs would hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppServiceProvider(builder.appComponent);

    // The no-op members injector adds no field injection to the built data source.
    this.stylesRemoteDataSourceProvider =
        DoubleCheck.provider(
            StylesRemoteDataSourceFactory.create(
                MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's binding gets the cached remote-source provider and is cached itself, giving one
    // StylesDataSource per component.
    this.stylesDataSourceProvider =
        DoubleCheck.provider(
            ProvidesStylesPresenterFactory.create(
                builder.mstylesDetailModule, stylesRemoteDataSourceProvider));

    this.stylesViewProvider =
        DoubleCheck.provider(
            ProvidesStylesComponentFactory.create(
                builder.mstylesDetailModule));

    // Not wrapped in DoubleCheck: every get() asks the parent for its error handler again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Unlike its neighbours, the presenter factory is stored as created and is not passed through
    // DoubleCheck.provider.
    this.stylesPresenterProvider =
        StylesPresenterFactory.create(
            MembersInjectors.noOp(),
            stylesDataSourceProvider,
            stylesViewProvider,
            errorHandlerProvider);

    // Cached, so every activity injected through one component receives the same
    // StylesDetailFragment instance.
    this.detailFragmentProvider =
        DoubleCheck.provider(
            StylesDetailFragmentFactory2.create(
                builder.mstylesDetailModule));

    this.membersInjector =
        StylesActivity_MembersInjector.create(stylesPresenterProvider, detailFragmentProvider);
  }

  /**
   * A second activity injected through this component shares the cached data source, view and
   * fragment, while the presenter comes through its uncached factory.
   */
  @Override
  public void inject(StylesActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StylesDetailModule mstylesDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, before build() could report the module as
     * missing.
     */
    public Builder setModule(StylesDetailModule module) {
      this.mstylesDetailModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * StylesDetailModule is checked before the parent, so with both missing the exception names
     * the module. Each call creates a separate component with its own caches.
     */
    public StylesComponent build() {
      if (mstylesDetailModule == null) {
        throw new IllegalStateException(
            StylesDetailModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerStylesComponent(this);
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

  /**
   * Same pattern for errorHandler(): called anew on every get(), with null rejected.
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
