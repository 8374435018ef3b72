/*
 * Wires a FriendPresenter and an ImageLoader3 into ApplyUserInfoDetailActivity. It uses an
 * AppComponent for shared services and a MessageModule for the screen's model and view. The
 * Builder takes both inputs, and build refuses to proceed without either. The constructor then
 * runs initialize once, linking each provider to the ones assigned before it. UserRepository, the
 * UserInfoModel and the UserInfoView are cached per component through DoubleCheck, while the
 * presenter provider is not. inject passes the activity to the members injector, which is built
 * last.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.MessageBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.MessageModule;
import com.privetia.tsinghuaeclass.di.factory.ProvidesMessageViewFactory;
import com.privetia.tsinghuaeclass.message.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.message.contract.UserInfoView;
import com.privetia.tsinghuaeclass.message.model.UserRepository;
import com.privetia.tsinghuaeclass.message.model.UserRepositoryFactory;
import com.privetia.tsinghuaeclass.message.presenter.FriendPresenter;
import com.privetia.tsinghuaeclass.message.presenter.FriendPresenterFactory;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.ApplyUserInfoDetailActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.ApplyUserInfoDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerApplyUserInfoDetailComponent
    implements ApplyUserInfoDetailActivityInjector {
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached repository created from the AppEnvironment, which feeds the module's UserInfoModel
   * binding.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserInfoModel> UserInfoModelProvider;

  private Provider<UserInfoView> UserInfoViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * This is the presenter handed to the activity. It is left uncached, unlike the model and view
   * it depends on.
   */
  private Provider<FriendPresenter> applyPresenterProvider;

  private Provider<ImageLoader3> imageLoaderProvider;

  private MembersInjector<ApplyUserInfoDetailActivity> applyUserInfoDetailActivityMembersInjector;

  private DaggerApplyUserInfoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppEnvironmentProvider(builder.appComponent);

    // Needs appEnvironmentProvider to be set already, since create keeps the value the field has
    // at this moment. noOp skips field injection on the repository.
    this.userRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            UserRepositoryFactory.create(
                dagger.internal.MembersInjectors.noOp(), appEnvironmentProvider));

    // The module adapts the cached repository to UserInfoModel, and DoubleCheck keeps that first
    // result for the component's lifetime.
    this.UserInfoModelProvider =
        dagger.internal.DoubleCheck.provider(
            MessageBindingFactory.create(builder.module, userRepositoryProvider));

    this.UserInfoViewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesMessageViewFactory.create(builder.module));

    // Looked up from appComponent on each get(), with no caching here.
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Order matters here: the model, view and error-handler providers must already be assigned, or
    // the factory would receive null.
    this.applyPresenterProvider =
        FriendPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            UserInfoModelProvider,
            UserInfoViewProvider,
            rxErrorHandlerProvider);

    this.imageLoaderProvider = new AppPreferencesProvider(builder.appComponent);

    // Built last because it needs both the presenter provider and the image-loader provider.
    this.applyUserInfoDetailActivityMembersInjector =
        ApplyUserInfoDetailActivityMembersInjector.create(applyPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void inject(ApplyUserInfoDetailActivity activity) {
    applyUserInfoDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MessageModule module;

    private Builder() {}

    /**
     * Fails fast if setModule or setAppComponent was skipped, and module is checked first.
     */
    public ApplyUserInfoDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyUserInfoDetailComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null argument throws NullPointerException here rather than at build time.
     */
    public Builder setModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Every get() asks appComponent again and rejects a null result with NullPointerException.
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
   * Supplies ImageLoader3 from appComponent.imageLoader() under the same null rule.
   */
  private static class AppPreferencesProvider implements Provider<ImageLoader3> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      ImageLoader3 imageLoader = appComponent.imageLoader();
      if (imageLoader == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return imageLoader;
    }
  }

  /**
   * Supplies the RxErrorHandler for FriendPresenter under the same null rule.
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
