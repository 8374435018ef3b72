/*
 * Injects a NewsDetailPresenter into NewsDetailFragment. The presenter is built from a
 * NewsDetailModel and a NewsDetailView provided by a NoticeModule, plus an RxErrorHandler taken
 * from an AppComponent. The model wraps a NewsDetailModelImpl created from the AppComponent's
 * AppEnvironment. The Builder requires both the module and the AppComponent, and the constructor
 * wires providers in dependency order. The model and view are cached per component, but the
 * presenter is not.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.NoticeModule;
import com.privetia.tsinghuaeclass.di.factory.ProvideNewsDetailViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideNewsDetailModelFactory;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;
import com.privetia.tsinghuaeclass.news.model.NewsDetailModelImpl;
import com.privetia.tsinghuaeclass.news.model.NewsDetailModelImpl_Factory;
import com.privetia.tsinghuaeclass.news.presenter.NewsDetailPresenter;
import com.privetia.tsinghuaeclass.news.presenter.NewsDetailPresenter_Factory;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewsDetailComponent implements NewsDetailFragmentInjector {
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Concrete detail model, which the presenter sees only through sModelProvider.
   */
  private Provider<NewsDetailModelImpl> sModelImplProvider;

  private Provider<NewsDetailModel> sModelProvider;

  private Provider<NewsDetailView> sDetailViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Uncached because DoubleCheck is not applied, so no presenter is stored in this component.
   */
  private Provider<NewsDetailPresenter> NewsDetailPresenterProvider;

  private MembersInjector<NewsDetailFragment> NewsDetailFragmentMembersInjector;

  private DaggerNewsDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppEnvironmentProvider(builder.appComponent);

    // Requires appEnvironmentProvider to be assigned first, since create captures the field's
    // current value. noOp adds no field injection.
    this.sModelImplProvider =
        dagger.internal.DoubleCheck.provider(
                NewsDetailModelImpl_Factory.create(
                dagger.internal.MembersInjectors.noOp(), appEnvironmentProvider));

    // The module maps the cached implementation to NewsDetailModel, which is cached once per
    // component.
    this.sModelProvider =
        dagger.internal.DoubleCheck.provider(ProvideNewsDetailModelFactory.create(builder.module, sModelImplProvider));

    // Every get() after the first returns the same NewsDetailView.
    this.sDetailViewProvider =
        dagger.internal.DoubleCheck.provider(ProvideNewsDetailViewFactory.create(builder.module));

    this.rxErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Must follow the model, view and error-handler providers, or the factory would be given null.
    this.NewsDetailPresenterProvider =
            NewsDetailPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
                sModelProvider,
                sDetailViewProvider,
            rxErrorHandlerProvider);

    // The presenter is the only dependency the fragment receives from this component.
    this.NewsDetailFragmentMembersInjector =
            NewsDetailFragment_MembersInjector.create(NewsDetailPresenterProvider);
  }

  @Override
  public void inject(NewsDetailFragment fragment) {
    NewsDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NoticeModule module;

    private Builder() {}

    /**
     * Checks module before appComponent and throws an IllegalStateException naming whichever was
     * never set.
     */
    public NewsDetailFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsDetailComponent(this);
    }

    /**
     * Throws NullPointerException on a null argument, so build only has to catch a skipped call.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(NoticeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Calls appEnvironment() on every get() and turns a null result into a NullPointerException.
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
   * Applies the same null rule to the error handler the presenter factory receives.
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
