/*
 * Assembles the providers that fill a SearchListActivity's injected members from an AppComponent
 * and an ApplyGroupModule. initialize chains the AppEnvironment into GroupModelImpl, and that
 * cached impl into the module's GroupModel binding. The GroupModel, the GroupView and the error
 * handler then feed the ContactPresenter factory. The activity's members injector gets that
 * presenter provider and a memoized ApplyGroupFragment provider, and inject only delegates to it.
 * The Builder must hold both inputs before build creates the component.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.contract4.GroupView;
import com.privetia.tsinghuaeclass.di.factory.ApplyGroupModule;
import com.privetia.tsinghuaeclass.di.factory.ApplyGroupFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.PresenterBindingFactory;
import com.privetia.tsinghuaeclass.di.factory.ProfileProviderFactory;
import com.privetia.tsinghuaeclass.friend.presenter.ContactPresenter;
import com.privetia.tsinghuaeclass.friend.presenter.ContactPresenter_Factory;
import com.privetia.tsinghuaeclass.model2.GroupModelFactory;
import com.privetia.tsinghuaeclass.model2.GroupModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity_MembersInjector;

import dagger.internal.MembersInjectors;

public final class SearchListComponent implements SearchListComponent2 {
  private javax.inject.Provider<AppEnvironment> appConfigProvider;

  private javax.inject.Provider<GroupModelImpl> groupModelImplProvider;

  /**
   * PresenterBindingFactory yields this GroupModel binding from the module and the cached impl; it
   * is memoized, so consumers here share one GroupModel.
   */
  private javax.inject.Provider<GroupModel> groupModelProvider;

  /**
   * ProfileProviderFactory supplies the GroupView from the module alone; it is also memoized.
   */
  private javax.inject.Provider<GroupView> groupViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ContactPresenter> contactPresenterProvider;

  /**
   * Memoized: after the first get(), the same ApplyGroupFragment object comes back for this
   * component.
   */
  private javax.inject.Provider<ApplyGroupFragment> applyGroupFragmentProvider;

  private dagger.MembersInjector<SearchListActivity> searchListActivityInjector;

  private SearchListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are read when they are passed on, so each provider is assigned before the factory that
   * takes it. Moving the GroupModel line above the impl line would pass null to
   * PresenterBindingFactory.create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appConfigProvider = new AppConfigProvider(builder.appComponent);

    // noOp() applies no field injection to the impl through this factory.
    this.groupModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            GroupModelFactory.create(
                MembersInjectors.noOp(),
                appConfigProvider));

    this.groupModelProvider =
        dagger.internal.DoubleCheck.provider(
            PresenterBindingFactory.create(
                builder.applyGroupModule,
                groupModelImplProvider));

    this.groupViewProvider =
        dagger.internal.DoubleCheck.provider(ProfileProviderFactory.create(builder.applyGroupModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    // The presenter factory is not passed through DoubleCheck.provider, unlike the module-backed
    // providers.
    this.contactPresenterProvider =
        ContactPresenter_Factory.create(
            MembersInjectors.noOp(),
            groupModelProvider,
            groupViewProvider,
            rxErrorHandlerProvider);

    this.applyGroupFragmentProvider =
        dagger.internal.DoubleCheck.provider(ApplyGroupFragmentFactory.create(builder.applyGroupModule));

    // Receives the presenter provider first, then the fragment provider.
    this.searchListActivityInjector =
        SearchListActivity_MembersInjector.create(
            contactPresenterProvider, applyGroupFragmentProvider);
  }

  /**
   * Fills the given activity; repeated calls reuse this component's cached model, view and
   * fragment providers.
   */
  @Override
  public void inject(SearchListActivity activity) {
    searchListActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplyGroupModule applyGroupModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters reject null via checkNotNull with a NullPointerException and return this.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder applyGroupModule(ApplyGroupModule applyGroupModule) {
      this.applyGroupModule = dagger.internal.Preconditions.checkNotNull(applyGroupModule);
      return this;
    }

    /**
     * ApplyGroupModule is checked first, so with neither set the message is
     * 'com.privetia.tsinghuaeclass.di.factory.ApplyGroupModule must be set'.
     */
    public SearchListComponent2 build() {
      if (applyGroupModule == null) {
        throw new IllegalStateException(ApplyGroupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchListComponent(this);
    }
  }

  /**
   * Calls appComponent.appEnvironment() on each get(); a null result throws NullPointerException
   * with the given message.
   */
  private static class AppConfigProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment returnValue = appComponent.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }

  /**
   * Same uncached adapter for errorHandler(), checked for null the same way.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler returnValue = appComponent.errorHandler();
      dagger.internal.Preconditions.checkNotNull(
          returnValue, "Cannot return null from a non-@Nullable component method");
      return returnValue;
    }
  }
}
