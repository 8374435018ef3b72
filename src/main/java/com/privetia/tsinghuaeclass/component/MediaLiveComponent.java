/*
 * Wires two screens, LiveActivity and LivingEventActivity, from one graph. The Builder takes a
 * MediaPlayModule and an AppComponent. initialize chains the environment into the media play model
 * impl, lets the module wrap it as the model and supply the view, and feeds these with the error
 * handler into one presenter factory. Both members injectors share that presenter provider and the
 * image loader provider, and the event activity's injector also gets an RxPermissions provider
 * from the module. The model impl, model, view and permissions providers are DoubleCheck-wrapped,
 * so an instance created for one activity is reused for the other.
 */
package com.privetia.tsinghuaeclass.component;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.BindMediaPlayFactory;
import com.privetia.tsinghuaeclass.di.factory.MediaPlayModule;
import com.privetia.tsinghuaeclass.di.factory.ProvidesHelperFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesMediaPlayPresenterFactory;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.LivingEventActivityMembersInjector;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity;
import com.privetia.tsinghuaeclass.mediaplay.LiveActivity_MembersInjector;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayModel;
import com.privetia.tsinghuaeclass.mediaplay.contract.MediaPlayView;
import com.privetia.tsinghuaeclass.mediaplay.model.MediaPlayModelFactory;
import com.privetia.tsinghuaeclass.mediaplay.model.MediaPlayModelImpl;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenter;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenterFactory;

import dagger.internal.MembersInjectors;

public final class MediaLiveComponent implements LiveActivityInjector {
  private javax.inject.Provider<AppEnvironment> appDataProvider;

  private javax.inject.Provider<MediaPlayModelImpl> mediaPlayModelImplProvider;

  private javax.inject.Provider<MediaPlayModel> mediaPlayModelProvider;

  private javax.inject.Provider<MediaPlayView> mediaPlayViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Shared by both injectors and not cached, so each injection asks the factory again.
   */
  private javax.inject.Provider<MediaPlayPresenter> livePresenterProvider;

  private javax.inject.Provider<ImageLoader3> imageLoaderProvider;

  private dagger.MembersInjector<LiveActivity> liveActivityInjector;

  /**
   * Used only by the LivingEventActivity injector. Because it is DoubleCheck-wrapped, every event
   * activity injected through this component sees the same instance.
   */
  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private dagger.MembersInjector<LivingEventActivity> livingEventInjector;

  /**
   * Reached only through Builder.build, which guarantees both Builder fields are set before
   * initialize reads them.
   */
  private MediaLiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is handed to the next factory as soon as it is assigned, and a
   * field used before its assignment would be passed as null. For example,
   * mediaPlayModelImplProvider must exist before mediaPlayModelProvider, and both the presenter
   * and image loader providers before either injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appDataProvider = new AppDataProvider(builder.appComponent);
    // The noOp members injector applies no field injection to the created model impl.
    this.mediaPlayModelImplProvider =
        dagger.internal.DoubleCheck.provider(MediaPlayModelFactory.create(MembersInjectors.noOp(), appDataProvider));
    this.mediaPlayModelProvider =
        dagger.internal.DoubleCheck.provider(
            BindMediaPlayFactory.create(builder.repositoryModule, mediaPlayModelImplProvider));
    // repositoryModule supplies the model binding, the view and the permissions helper, so one
    // module instance serves all three.
    this.mediaPlayViewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesMediaPlayPresenterFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.livePresenterProvider =
        MediaPlayPresenterFactory.create(
            MembersInjectors.noOp(),
            mediaPlayModelProvider,
            mediaPlayViewProvider,
            errorHandlerProvider);
    this.imageLoaderProvider = new CacheProvider(builder.appComponent);
    // LiveActivity's injector takes only the presenter and image loader providers, so it needs
    // nothing assigned after this point.
    this.liveActivityInjector =
        LiveActivity_MembersInjector.create(livePresenterProvider, imageLoaderProvider);
    // Assigned after the LiveActivity injector but before livingEventInjector, which is its only
    // consumer.
    this.rxPermissionsProvider =
        dagger.internal.DoubleCheck.provider(ProvidesHelperFactory.create(builder.repositoryModule));
    this.livingEventInjector =
        LivingEventActivityMembersInjector.create(livePresenterProvider, imageLoaderProvider, rxPermissionsProvider);
  }

  @Override
  public void inject(LivingEventActivity activity) {
    livingEventInjector.injectMembers(activity);
  }

  @Override
  public void inject(LiveActivity liveActivity) {
    // Uses the injector without the permissions provider. Any model or view already created for an
    // event activity is reused.
    liveActivityInjector.injectMembers(liveActivity);
  }

  public static final class Builder {
    private MediaPlayModule repositoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * repositoryModule is checked before appComponent, so with neither set the exception names
     * MediaPlayModule.
     */
    public LiveActivityInjector build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(MediaPlayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MediaLiveComponent(this);
    }

    public Builder setRepositoryModule(MediaPlayModule repositoryModule) {
      // Throws at once on null, so a missing module fails here and not later in build.
      dagger.internal.Preconditions.checkNotNull(repositoryModule);
      this.repositoryModule = repositoryModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null immediately. Both this and the module are required by build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Looks up the environment from AppComponent on every get(), not once at construction. Each
   * result is passed to Preconditions.checkNotNull before it is returned.
   */
  private static class AppDataProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent component;

    AppDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment appEnvironment = component.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(appEnvironment, "Cannot return null from a non-@Nullable component method");
      return appEnvironment;
    }
  }

  /**
   * Fetches errorHandler from AppComponent on every get(). A null result throws via checkNotNull
   * instead of reaching the presenter.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler = component.errorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Supplies the image loader from AppComponent on each get(). Both members injectors draw from
   * this one provider.
   */
  private static class CacheProvider implements javax.inject.Provider<ImageLoader3> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = component.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
}
