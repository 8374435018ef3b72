/*
 * Wires GroupUserInfoActivity by setting a FriendPresenter and an ImageLoader3 on it when inject
 * is called. The Builder requires a PresenterModule and an AppComponent. initialize then creates
 * providers in dependency order: the app environment feeds a cached UserInfoModelImpl, which the
 * module turns into a cached UserInfoModel. The view comes straight from the module and is cached.
 * The error handler and image loader are fetched from the AppComponent on every request.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract4.UserInfoModel;
import com.privetia.tsinghuaeclass.contract4.UserInfoView;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule;
import com.privetia.tsinghuaeclass.di.factory.ProvidesDPresenterFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesPresenterThreeFactory;
import com.privetia.tsinghuaeclass.friend.presenter.FriendPresenter;
import com.privetia.tsinghuaeclass.friend.presenter.FriendPresenter_Factory;
import com.privetia.tsinghuaeclass.model2.UserInfoModelFactory;
import com.privetia.tsinghuaeclass.model2.UserInfoModelImpl;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerGroupUserInfoComponent implements GroupUserInfoInjector {
  private Provider<UserInfoModelImpl> groupUserInfoModelProvider;

  /**
   * Built by the module from the cached UserInfoModelImpl and cached itself, so there is one of
   * each per component.
   */
  private Provider<UserInfoModel> groupUserInfoApiProvider;

  private Provider<UserInfoView> userInfoViewProvider;

  /**
   * Unscoped: each get() goes back to FriendPresenter_Factory instead of reusing an earlier
   * presenter.
   */
  private Provider<FriendPresenter> groupUserInfoPresenterProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppEnvironment> appManagerProvider;

  private Provider<ImageLoader3> imageLoaderProvider;

  private MembersInjector<GroupUserInfoActivity> groupUserInfoActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), so both builder fields are non-null by the time
   * initialize reads them.
   */
  private DaggerGroupUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Allows the raw (Provider) casts below; the compiler no longer checks that each provider's type
   * matches what the factory expects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the model factory right after it receives this provider. The
    // builder's AppComponent reference is copied at this point.
    this.appManagerProvider =
        new Provider<AppEnvironment>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppEnvironment get() {
            // Asks the AppComponent on every get(); a null answer becomes a NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.appEnvironment(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() creates and keeps the UserInfoModelImpl; noOp skips member injection on it.
    this.groupUserInfoModelProvider =
        DoubleCheck.provider(
            UserInfoModelFactory.create(
                MembersInjectors.<UserInfoModelImpl>noOp(), (Provider) appManagerProvider));

    this.groupUserInfoApiProvider =
        DoubleCheck.provider(
            ProvidesPresenterThreeFactory.create(
                builder.module, (Provider) groupUserInfoModelProvider));

    this.userInfoViewProvider =
        DoubleCheck.provider(ProvidesDPresenterFactory.create(builder.module));

    // Needs no earlier provider, but it must be assigned before the presenter factory below
    // receives it.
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

    // The argument order (model, view, error handler) must match FriendPresenter_Factory; the raw
    // casts would not catch a swap.
    this.groupUserInfoPresenterProvider =
        FriendPresenter_Factory.create(
            MembersInjectors.<FriendPresenter>noOp(),
            (Provider) groupUserInfoApiProvider,
            (Provider) userInfoViewProvider,
            (Provider) rxErrorHandlerProvider);

    this.imageLoaderProvider =
        new Provider<ImageLoader3>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader3 get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Comes last because it reads both the presenter and image loader providers.
    this.groupUserInfoActivityMembersInjector =
        GroupUserInfoActivity_MembersInjector.create(
            (Provider) groupUserInfoPresenterProvider, (Provider) imageLoaderProvider);
  }

  /**
   * Pulls from the presenter and image loader providers and sets the results on the activity;
   * repeated calls reuse the cached model and view.
   */
  @Override
  public void inject(GroupUserInfoActivity activity) {
    groupUserInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either part was never set, checking the module first.
     * Otherwise it returns a fresh component with fresh caches.
     */
    public GroupUserInfoInjector build() {
      if (module == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException((AppComponent.class.getCanonicalName() + " must be set"));
      }
      return new DaggerGroupUserInfoComponent(this);
    }

    public Builder setModule(PresenterModule module) {
      // Null is rejected immediately with NullPointerException instead of surfacing later in
      // build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
