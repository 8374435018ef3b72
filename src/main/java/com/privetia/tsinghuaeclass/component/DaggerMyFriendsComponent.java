/*
 * initialize() chains providers once. The parent's AppEnvironment builds FriendsModel, which the
 * module binds as FriendsApi. That API, the module's FriendsView, PinyinHelper and
 * SortLetterComparator, and the parent's RxErrorHandler all feed FriendsPresenter. inject() passes
 * the presenter and RxPermissions to the activity's members injector. Builder.build() requires
 * both the module and the parent, and every module-backed provider caches its first value for the
 * life of the component.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule;
import com.privetia.tsinghuaeclass.di.factory.NavigatorFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideFriendsViewFactory;
import com.privetia.tsinghuaeclass.di.factory.RepositoryBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.UtilsFactory;
import com.privetia.tsinghuaeclass.di.factory.UtilsProviderFactory;
import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;
import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
import com.privetia.tsinghuaeclass.friends.model.FriendsModel;
import com.privetia.tsinghuaeclass.friends.model.FriendsModelFactory;
import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenter;
import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenterFactory;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.MyFriendsActivityMembersInjector;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

/**
 * Wires MyFriendsActivity from a parent AppComponent and an ActivityModule. The module supplies
 * the FriendsApi binding, FriendsView, PinyinHelper, SortLetterComparator and RxPermissions.
 */
public final class DaggerMyFriendsComponent implements MyFriendsComponent {
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached provider of the concrete model. friendsApiProvider reads from it, so one FriendsModel
   * is built per component on first use.
   */
  private javax.inject.Provider<FriendsModel> friendsModelProvider;

  private javax.inject.Provider<FriendsApi> friendsApiProvider;

  private javax.inject.Provider<FriendsView> friendsViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Cached like the comparator below, so repeated get() calls return one PinyinHelper per
   * component.
   */
  private javax.inject.Provider<PinyinHelper> pinyinHelperProvider;

  private javax.inject.Provider<SortLetterComparator> comparatorProvider;

  private javax.inject.Provider<FriendsPresenter> friendsPresenterProvider;

  private javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  private dagger.MembersInjector<MyFriendsActivity> myFriendsActivityMembersInjector;

  private DaggerMyFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call captures the provider its field holds at that moment. All
   * five presenter inputs must be assigned before the presenter line, or it would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppServiceProvider(builder.appComponent);

    // The no-op members injector adds no field injection to the built FriendsModel.
    this.friendsModelProvider =
        DoubleCheck.provider(FriendsModelFactory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module's binding gets the cached model provider and is cached itself, so one FriendsApi
    // exists per component.
    this.friendsApiProvider =
        DoubleCheck.provider(RepositoryBindingFactory.create(builder.activityModule, friendsModelProvider));

    this.friendsViewProvider =
        DoubleCheck.provider(ProvideFriendsViewFactory.create(builder.activityModule));

    // Not wrapped in DoubleCheck: every get() asks the parent component for its error handler
    // again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.pinyinHelperProvider =
        DoubleCheck.provider(UtilsProviderFactory.create(builder.activityModule));

    this.comparatorProvider =
        DoubleCheck.provider(UtilsFactory.create(builder.activityModule));

    // The presenter factory is stored as created and is not passed through DoubleCheck.provider like the
    // module-backed providers.
    this.friendsPresenterProvider =
        FriendsPresenterFactory.create(
            MembersInjectors.noOp(),
            friendsApiProvider,
            friendsViewProvider,
            errorHandlerProvider,
            pinyinHelperProvider,
            comparatorProvider);

    // RxPermissions is produced by NavigatorFactory from the module and cached per component.
    this.rxPermissionsProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule));

    // Receives providers, not built objects; the cached ones create their value on their first
    // get().
    this.myFriendsActivityMembersInjector =
        MyFriendsActivityMembersInjector.create(friendsPresenterProvider, rxPermissionsProvider);
  }

  /**
   * A second activity injected through this same component receives the same cached RxPermissions,
   * while the presenter comes through its uncached factory.
   */
  @Override
  public void inject(MyFriendsActivity activity) {
    myFriendsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, so a bad argument fails at the setter
     * instead of in build().
     */
    public Builder setModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * ActivityModule is checked before the parent, so with both missing the IllegalStateException
     * names the module. Each call creates a separate component with its own caches.
     */
    public MyFriendsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerMyFriendsComponent(this);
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
