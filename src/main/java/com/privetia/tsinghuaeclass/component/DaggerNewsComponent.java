/*
 * Supplies NewsActivity with a NewsListPresenter and a NewsDetailFragment. AppComponent provides
 * AppEnvironment and RxErrorHandler through adapters that reject null. NewsDetailModule provides
 * the NewsListModel binding, the NewsListView and the detail fragment. The Builder needs both
 * inputs before build. The constructor then links the providers in dependency order, caching the
 * model, view and fragment with DoubleCheck but not the presenter. inject forwards the activity to
 * the members injector.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.NewsBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.NewsDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.NewsDetailModule;
import com.privetia.tsinghuaeclass.di.factory.ProvidesNewsViewFactory;
import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;
import com.privetia.tsinghuaeclass.news.model.NewsListModelImpl;
import com.privetia.tsinghuaeclass.news.model.NewsListModelImpl_Factory;
import com.privetia.tsinghuaeclass.news.presenter.NewsListPresenter;
import com.privetia.tsinghuaeclass.news.presenter.NewsListPresenter_Factory;
import com.privetia.tsinghuaeclass.news.ui.NewsActivity;
import com.privetia.tsinghuaeclass.news.ui.NewsActivity_MembersInjector;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsComponent implements NewsActivityInjector {
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Concrete model built from AppEnvironment, exposed to the presenter only as NewsListModel.
   */
  private Provider<NewsListModelImpl> newListModelImplProvider;

  private Provider<NewsListModel> newsListModelProvider;

  /**
   * Holds the single cached NewsListView for this component.
   */
  private Provider<NewsListView> NewsListViewAndLodingViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<NewsListPresenter> newsPresenterProvider;

  private Provider<NewsDetailFragment> newsDetailFragmentProvider;

  private MembersInjector<NewsActivity> newsActivityMembersInjector;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppEnvironmentProvider(builder.appComponent);

    // Placed after appEnvironmentProvider because create keeps the field's current value. noOp
    // means no field injection on NewsListModelImpl.
    this.newListModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            NewsListModelImpl_Factory.create(
                dagger.internal.MembersInjectors.noOp(), appEnvironmentProvider));

    // NewsBindingFactory turns the cached implementation into the NewsListModel binding, which is
    // cached again here.
    this.newsListModelProvider =
        dagger.internal.DoubleCheck.provider(
            NewsBindingFactory.create(builder.module, newListModelImplProvider));

    // DoubleCheck returns the first NewsListView on every later get().
    this.NewsListViewAndLodingViewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesNewsViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Uncached, and dependent on the three providers above, so moving it earlier would pass null
    // to the factory.
    this.newsPresenterProvider =
        NewsListPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            newsListModelProvider,
            NewsListViewAndLodingViewProvider,
            rxErrorHandlerProvider);

    // Holds one NewsDetailFragment per component, returned on every lookup.
    this.newsDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(NewsDetailFragmentFactory.create(builder.module));


    // Needs both providers assigned above, so it stays last.
    this.newsActivityMembersInjector =
        NewsActivity_MembersInjector.create(
            newsPresenterProvider,
            newsDetailFragmentProvider);
  }

  @Override
  public void inject(NewsActivity activity) {
    newsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NewsDetailModule module;

    private Builder() {}

    /**
     * Null is rejected here with NullPointerException, so build only has to detect a missing call.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(NewsDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException when a setter was skipped, and module is checked first.
     */
    public NewsActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            NewsDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }
  }

  /**
   * Asks appComponent on each get() and throws NullPointerException on a null AppEnvironment.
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
   * Applies the same null rule to the RxErrorHandler passed to the presenter factory.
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
