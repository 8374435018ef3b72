/*
 * Builds every app-wide object lazily and at most once. Each provider wraps a module call in
 * DoubleCheck, so the first get() runs the call and later calls return the same instance.
 * Providers read one another only when get() runs. As a result, Retrofit and Glide share one
 * OkHttpClient, and AppEnvironment, appManager() and inject() share one AppLifecycleCallbacks.
 * Builder collects the two modules and GlobalConfig, and build() runs the constructor, which also
 * runs the RxCache hook and the image loader at once.
 */
package com.privetia.basemodule.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.application.BaseApplication_MembersInjector;
import com.privetia.basemodule.di.module.AppModule;
import com.privetia.basemodule.di.module.DefaultModule;
import com.privetia.basemodule.di.module.GlobalConfig;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.integration.AppLifecycleCallbacks;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app-wide component, written out by hand in Dagger's form: every binding is a single
 * instance.
 */
public final class AppComponentBuilder implements AppComponent {
  private Provider<Application> applicationProvider;
  private Provider<Gson> gsonProvider;
  private Provider<OkHttpClient> clientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AppLifecycleCallbacks> lifecycleCallbacksProvider;
  private Provider<AppEnvironment> appEnvironmentProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<ImageLoader3> imageLoaderProvider;
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * appModule, defaultModule and globalConfig must all be set. An unset one is null here, and
   * construction then fails with a NullPointerException at a method reference or at the RxCache
   * call.
   */
  private AppComponentBuilder(Builder builder) {
    final AppModule appModule = builder.appModule;
    final DefaultModule defaultModule = builder.defaultModule;
    final GlobalConfig globalConfig = builder.globalConfig;
    this.applicationProvider = DoubleCheck.provider(appModule::provideApplication);
    this.gsonProvider = DoubleCheck.provider(() -> appModule.provideGson(globalConfig));
    // The lambdas read the other provider fields when get() runs, not now, so the order of these
    // assignments among lambdas doesn't matter. Resolving the client first resolves the
    // application.
    this.clientProvider = DoubleCheck.provider(
        () -> defaultModule.provideClient(applicationProvider.get(), globalConfig));
    this.retrofitProvider = DoubleCheck.provider(() -> defaultModule.provideRetrofit(
        applicationProvider.get(), globalConfig, clientProvider.get(), gsonProvider.get()));
    this.lifecycleCallbacksProvider = DoubleCheck.provider(defaultModule::provideLifecycleCallbacks);
    this.appEnvironmentProvider = DoubleCheck.provider(() -> defaultModule.provideAppEnvironment(
        retrofitProvider.get(), lifecycleCallbacksProvider.get()));
    this.errorHandlerProvider = DoubleCheck.provider(
        () -> defaultModule.provideErrorHandler(applicationProvider.get(), globalConfig));
    this.imageLoaderProvider = DoubleCheck.provider(
        () -> defaultModule.provideImageLoader(applicationProvider.get(), clientProvider.get()));
    // Unlike the lambdas, this passes the provider's current value, so it must come after
    // lifecycleCallbacksProvider is assigned, or the injector would hold null.
    this.baseApplicationMembersInjector = BaseApplication_MembersInjector.create(lifecycleCallbacksProvider);
    // Runs the app's RxCacheConfig hook, if one is set, once at construction with the application.
    defaultModule.provideRxCacheBuilder(applicationProvider.get(), globalConfig);
    // Resolving the image loader now builds the shared OkHttpClient and registers it with Glide
    // before any screen can load a picture.
    imageLoaderProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public AppEnvironment appEnvironment() {
    return appEnvironmentProvider.get();
  }

  @Override
  public RxErrorHandler errorHandler() {
    return errorHandlerProvider.get();
  }

  @Override
  public ImageLoader3 imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public AppLifecycleCallbacks appManager() {
    return lifecycleCallbacksProvider.get();
  }

  @Override
  public void inject(BaseApplication application) {
    baseApplicationMembersInjector.injectMembers(application);
  }

  /**
   * The setters reject null through checkNotNull; build() checks nothing more.
   */
  public static final class Builder {
    private AppModule appModule;
    private DefaultModule defaultModule;
    private GlobalConfig globalConfig;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder defaultModule(DefaultModule defaultModule) {
      this.defaultModule = Preconditions.checkNotNull(defaultModule);
      return this;
    }

    public Builder globalConfig(GlobalConfig globalConfig) {
      this.globalConfig = Preconditions.checkNotNull(globalConfig);
      return this;
    }

    public AppComponent build() {
      return new AppComponentBuilder(this);
    }
  }
}
