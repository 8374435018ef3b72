/*
 * Assembles and injects an EventDetailFragment's dependencies from a ModelBinder and an
 * AppComponent, both required by build(). initialize() routes the app environment into a cached
 * UserInfoRepository, binds that into a cached UserInfoModel, pairs it with a cached UserInfoView
 * and the app's error handler to form the presenter provider, and takes the ImageLoader3 straight
 * from the AppComponent. inject() passes the presenter and image loader providers to the
 * fragment's members injector.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.BinderFactory;
import com.privetia.tsinghuaeclass.di.factory.ModelBinder;
import com.privetia.tsinghuaeclass.di.factory.ProvideAlumniActivityListViewFactory;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment_MembersInjector;
import com.privetia.tsinghuaeclass.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.contract.UserInfoView;
import com.privetia.tsinghuaeclass.repository.UserInfoRepository;
import com.privetia.tsinghuaeclass.repository.UserInfoRepositoryFactory;
import com.privetia.tsinghuaeclass.presenter.UserInfoPresenter;
import com.privetia.tsinghuaeclass.presenter.UserInfoPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEventDetailFragmentComponent implements EventDetailComponent {
  /**
   * DoubleCheck-cached, so one UserInfoRepository serves this component for its whole life.
   */
  private Provider<UserInfoRepository> repositoryProvider;

  private Provider<UserInfoModel> modelProvider;

  private Provider<UserInfoView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Not wrapped in DoubleCheck, so this component holds no presenter instance; each get() goes
   * through UserInfoPresenterFactory.
   */
  private Provider<UserInfoPresenter> presenterProvider;

  private Provider<AppEnvironment> appInfoProvider;

  /**
   * Filled by CacheProvider, which reads the AppComponent on every call rather than keeping a
   * value.
   */
  private Provider<ImageLoader3> imageLoaderProvider;

  private MembersInjector<EventDetailFragment> eventDetailFragmentMembersInjector;

  private DaggerEventDetailFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a later create call, or that factory
   * would capture null; repositoryProvider, for example, needs appInfoProvider already set.
   */
  private void initialize(final Builder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    this.repositoryProvider =
        DoubleCheck.provider(
            UserInfoRepositoryFactory.create(
                MembersInjectors.<UserInfoRepository>noOp(), appInfoProvider));
    // The same ModelBinder instance feeds both this model binding and the view on the next line.
    this.modelProvider =
        DoubleCheck.provider(BinderFactory.create(builder.modelBinder, repositoryProvider));
    this.viewProvider = DoubleCheck.provider(ProvideAlumniActivityListViewFactory.create(builder.modelBinder));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        UserInfoPresenterFactory.create(
            MembersInjectors.<UserInfoPresenter>noOp(),
            modelProvider,
            viewProvider,
            errorHandlerProvider);
    this.imageLoaderProvider = new CacheProvider(builder.appComponent);
    // The fragment receives only the presenter and image loader; repository, model, view and error
    // handler are not handed to it directly.
    this.eventDetailFragmentMembersInjector =
        EventDetailFragment_MembersInjector.create(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void inject(EventDetailFragment eventDetailFragment) {
    eventDetailFragmentMembersInjector.injectMembers(eventDetailFragment);
  }

  public static final class Builder {
    private ModelBinder modelBinder;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks modelBinder first, then appComponent, throwing IllegalStateException with the
     * canonical class name of whichever is unset.
     */
    public EventDetailComponent build() {
      if (modelBinder == null) {
        throw new IllegalStateException(ModelBinder.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventDetailFragmentComponent(this);
    }

    public Builder modelBinder(ModelBinder modelBinder) {
      // checkNotNull rejects null immediately, so a null argument never reaches build().
      this.modelBinder = Preconditions.checkNotNull(modelBinder);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards appEnvironment() from the AppComponent, rechecking for null on every get().
   */
  private static class AppInfoProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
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
   * Stores nothing; each get() calls imageLoader() on the AppComponent and throws
   * NullPointerException with the given message if that returns null.
   */
  private static class CacheProvider implements Provider<ImageLoader3> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards errorHandler() uncached, with the same per-call null check.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
