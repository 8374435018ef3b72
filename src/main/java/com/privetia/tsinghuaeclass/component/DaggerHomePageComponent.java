/*
 * Assembles HomePageFragment's dependencies: a HomePresenter, a GlideImageLoaderWrapper and three
 * detail fragments for events, news and styles. The Builder needs an ImageModule and an
 * AppComponent. initialize turns the AppComponent's app environment into a cached HomeModel, and
 * the module turns that into a cached ApiService. The ApiService, a cached HomeView and the error
 * handler then go into the presenter factory. The image loader and the three fragments come from
 * the module alone and are each cached, so repeated inject calls on one component hand back the
 * same objects.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.config.image.GlideImageLoaderWrapper;
import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.contract2.HomeView;
import com.privetia.tsinghuaeclass.di.factory.DataProviderFactory;
import com.privetia.tsinghuaeclass.di.factory.EventDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.GlideImageLoaderFactory;
import com.privetia.tsinghuaeclass.di.factory.ImageModule;
import com.privetia.tsinghuaeclass.di.factory.NewsDetailFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.RepositoryProviderFactory;
import com.privetia.tsinghuaeclass.di.factory.StylesDetailFragmentFactory;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.home.model.HomeModel;
import com.privetia.tsinghuaeclass.home.model.HomeModelFactory;
import com.privetia.tsinghuaeclass.home.presenter.HomePresenter;
import com.privetia.tsinghuaeclass.home.presenter.HomePresenterFactory;
import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment;
import com.privetia.tsinghuaeclass.homepage.ui.fragment.HomePageFragment_MembersInjector;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomePageComponent implements HomePageFragmentInjector {
  private Provider<HomeModel> homePageModelProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<HomeView> homeViewProvider;

  /**
   * Unscoped, unlike the providers it depends on, so this component never holds on to a presenter.
   */
  private Provider<HomePresenter> homePagePresenterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppEnvironment> appManagerProvider;

  private Provider<GlideImageLoaderWrapper> imageLoaderProvider;

  /**
   * Cached: one EventDetailFragment per component, handed to every HomePageFragment injected
   * through it.
   */
  private Provider<EventDetailFragment> eventDetailFragmentProvider;

  private Provider<NewsDetailFragment> newsDetailFragmentProvider;

  private Provider<StylesDetailFragment> stylesDetailFragmentProvider;

  private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;

  /**
   * Private; build() has already checked both builder fields before this runs.
   */
  private DaggerHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Covers the raw (Provider) casts, which skip generic checking between providers and factory
   * parameters.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must exist before the HomeModel factory is created, since that factory is given this field's
    // value; the AppComponent reference is copied from the builder here.
    this.appManagerProvider =
        new Provider<AppEnvironment>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppEnvironment get() {
            // Re-fetched from the AppComponent on every get(); a null result throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.appEnvironment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached, so one HomeModel per component; noOp means no member injection is done on it.
    this.homePageModelProvider =
        DoubleCheck.provider(
            HomeModelFactory.create(
                MembersInjectors.<HomeModel>noOp(), (Provider) appManagerProvider));

    // The module builds the ApiService from the cached HomeModel, and the result is cached too.
    this.apiServiceProvider =
        DoubleCheck.provider(
            RepositoryProviderFactory.create(builder.module, (Provider) homePageModelProvider));

    this.homeViewProvider =
        DoubleCheck.provider(DataProviderFactory.create(builder.module));

    // Only needs to come before the presenter factory that consumes it.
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

    // Argument order is api service, view, error handler; with raw casts, a swap would compile and
    // fail only at run time.
    this.homePagePresenterProvider =
        HomePresenterFactory.create(
            MembersInjectors.<HomePresenter>noOp(),
            (Provider) apiServiceProvider,
            (Provider) homeViewProvider,
            (Provider) rxErrorHandlerProvider);

    // The loader and the three fragment providers depend only on the module, so their order among
    // themselves is free, but all must precede the members injector.
    this.imageLoaderProvider =
        DoubleCheck.provider(GlideImageLoaderFactory.create(builder.module));

    this.eventDetailFragmentProvider =
        DoubleCheck.provider(EventDetailFragmentFactory.create(builder.module));

    this.newsDetailFragmentProvider =
        DoubleCheck.provider(NewsDetailFragmentFactory2.create(builder.module));

    this.stylesDetailFragmentProvider =
        DoubleCheck.provider(StylesDetailFragmentFactory.create(builder.module));

    // Five providers are passed in the order presenter, image loader, event, news, styles. The raw
    // casts would let two fragment providers be swapped without a compile error.
    this.homePageFragmentMembersInjector =
        HomePageFragment_MembersInjector.create(
            (Provider) homePagePresenterProvider,
            (Provider) imageLoaderProvider,
            (Provider) eventDetailFragmentProvider,
            (Provider) newsDetailFragmentProvider,
            (Provider) stylesDetailFragmentProvider);
  }

  /**
   * Injecting two HomePageFragments through one component gives both the same StylesDetailFragment
   * and image loader, while the presenter is requested anew each time.
   */
  @Override
  public void inject(HomePageFragment fragment) {
    homePageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ImageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for the first missing part, ImageModule before AppComponent.
     * Each call returns a new component with separate caches.
     */
    public HomePageFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
      }
      return new DaggerHomePageComponent(this);
    }

    public Builder setModule(ImageModule module) {
      // NullPointerException here on null, so build() reports only a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
