package com.privetia.tsinghuaeclass.component;

import b.b.a.b_2;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.environment.AppEnvironment;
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

/**
 * Wires the live-playback screens. One instance serves both LiveActivity and LivingEventActivity,
 * so both draw on the same providers and the same MediaPlayModule.
 */
public final class MediaLiveComponent implements LiveActivityInjector {
  private d.a.a_2<AppEnvironment> appDataProvider;

  private d.a.a_2<MediaPlayModelImpl> mediaRepositoryProvider;

  private d.a.a_2<MediaPlayModel> playerControllerProvider;

  private d.a.a_2<MediaPlayView> playerPresenterProvider;

  private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private d.a.a_2<MediaPlayPresenter> livePresenterProvider;

  private d.a.a_2<ImageLoader3> cacheProvider;

  private c.a_2<LiveActivity> liveActivityInjector;

  private d.a.a_2<b_2> eventBusProvider;

  private c.a_2<LivingEventActivity> livingEventInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private MediaLiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is handed to the next factory as soon as it is assigned, and a
   * field used before its assignment would be passed as null. For example, mediaRepositoryProvider
   * must exist before playerControllerProvider, and both presenter and cache providers before
   * either injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This only keeps the reference; AppComponent is not asked for anything until get() runs.
    this.appDataProvider = new AppDataProvider(builder.appComponent);
    this.mediaRepositoryProvider =
        dagger.internal.a_2.a(MediaPlayModelFactory.create(MembersInjectors.a(), appDataProvider));
    this.playerControllerProvider =
        dagger.internal.a_2.a(
            BindMediaPlayFactory.create(builder.repositoryModule, mediaRepositoryProvider));
    this.playerPresenterProvider =
        dagger.internal.a_2.a(ProvidesMediaPlayPresenterFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Both injectors below receive this same provider, so the two activities get their presenter
    // from one source.
    this.livePresenterProvider =
        MediaPlayPresenterFactory.create(
            MembersInjectors.a(),
            playerControllerProvider,
            playerPresenterProvider,
            errorHandlerProvider);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    this.liveActivityInjector =
        LiveActivity_MembersInjector.create(livePresenterProvider, cacheProvider);
    // Only livingEventInjector needs this provider, so it can be created after
    // liveActivityInjector.
    this.eventBusProvider =
        dagger.internal.a_2.a(ProvidesHelperFactory.create(builder.repositoryModule));
    this.livingEventInjector =
        LivingEventActivityMembersInjector.create(livePresenterProvider, cacheProvider, eventBusProvider);
  }

  @Override
  public void inject(LivingEventActivity activity) {
    livingEventInjector.a(activity);
  }

  @Override
  public void inject(LiveActivity liveActivity) {
    liveActivityInjector.a(liveActivity);
  }

  public static final class Builder {
    private MediaPlayModule repositoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither value set the message names MediaPlayModule.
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

    /**
     * A second call replaces the earlier module; build() uses the last value set.
     */
    public Builder setRepositoryModule(MediaPlayModule repositoryModule) {
      dagger.internal.c_2.a(repositoryModule);
      this.repositoryModule = repositoryModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      dagger.internal.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Looks up the environment from AppComponent on every get(), not once at construction. Each
   * result is passed to c_2.a before it is returned.
   */
  private static class AppDataProvider implements d.a.a_2<AppEnvironment> {
    private final AppComponent component;

    AppDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment appEnvironment = component.getAppEnvironment();
      dagger.internal.c_2.a(appEnvironment, "Cannot return null from a non-@Nullable component method");
      return appEnvironment;
    }
  }

  /**
   * Same pattern as AppDataProvider, reading getErrorHandler on each call.
   */
  private static class ErrorHandlerProvider implements d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      me.jessyan.rxerrorhandler.a.a_2 errorHandler = component.getErrorHandler();
      dagger.internal.c_2.a(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Same pattern, reading getImageLoader on each call.
   */
  private static class CacheProvider implements d.a.a_2<ImageLoader3> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = component.getImageLoader();
      dagger.internal.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }
}
