/*
 * Wires LivingListActivity's dependencies. A Builder takes a RepositoryBinder and an AppComponent.
 * initialize chains an AppComponent-backed environment into the list model impl, lets the binder
 * turn that into the model and also supply the view, and feeds these with the error handler into
 * the presenter factory. The only consumer of the presenter provider is the activity's members
 * injector, which inject calls. No image loader is provided in this graph.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ProvideLivingListViewFactory;
import com.privetia.tsinghuaeclass.di.factory.RepositoryBinder;
import com.privetia.tsinghuaeclass.di.factory.RepositoryFactory;
import com.privetia.tsinghuaeclass.live.contract.LivingListModel;
import com.privetia.tsinghuaeclass.live.contract.LivingListView;
import com.privetia.tsinghuaeclass.live.model.LivingListModelImpl;
import com.privetia.tsinghuaeclass.live.model.LivingListModelImplFactory;
import com.privetia.tsinghuaeclass.live.presenter.LivingListPresenter;
import com.privetia.tsinghuaeclass.live.presenter.LivingListPresenterFactory;
import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity;
import com.privetia.tsinghuaeclass.myliving.ui.LivingListActivity_MembersInjector;

import dagger.internal.MembersInjectors;

public final class LivingListComponent implements LivingListActivityInjector {
  private javax.inject.Provider<AppEnvironment> appDataProvider;

  /**
   * DoubleCheck-wrapped, like the model and view providers below, so each is built once per
   * component and shared by later injections.
   */
  private javax.inject.Provider<LivingListModelImpl> livingListModelImplProvider;

  private javax.inject.Provider<LivingListModel> livingListModelProvider;

  private javax.inject.Provider<LivingListView> livingListViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  /**
   * Not cached here. The members injector asks it for a presenter on each injection.
   */
  private javax.inject.Provider<LivingListPresenter> livePresenter;

  private dagger.MembersInjector<LivingListActivity> livingListInjector;

  /**
   * Only Builder.build calls this, after both inputs have been checked, so initialize reads
   * non-null Builder fields.
   */
  private LivingListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes providers assigned earlier, so moving a line above its inputs would pass a
   * null field into a factory. For example, livingListModelProvider needs
   * livingListModelImplProvider, and livePresenter needs livingListModelProvider,
   * livingListViewProvider and errorHandlerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appDataProvider = new AppDataProvider(builder.appComponent);
    // The noOp members injector applies no field injection to the created model impl.
    this.livingListModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            LivingListModelImplFactory.create(MembersInjectors.noOp(), appDataProvider));
    // liveModule is used twice, for the model here and the view on the next line, so one
    // RepositoryBinder instance backs both.
    this.livingListModelProvider =
        dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.liveModule, livingListModelImplProvider));
    this.livingListViewProvider = dagger.internal.DoubleCheck.provider(ProvideLivingListViewFactory.create(builder.liveModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.livePresenter =
        LivingListPresenterFactory.create(
            MembersInjectors.noOp(), livingListModelProvider, livingListViewProvider, errorHandlerProvider);
    // The activity's injected members come from the presenter provider alone.
    this.livingListInjector = LivingListActivity_MembersInjector.create(livePresenter);
  }

  @Override
  public void inject(LivingListActivity livingListActivity) {
    // Delegates to the injector built in initialize. Repeated calls share the cached model and
    // view.
    livingListInjector.injectMembers(livingListActivity);
  }

  public static final class Builder {
    private RepositoryBinder liveModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * liveModule is checked first, so with neither input set the exception names RepositoryBinder.
     */
    public LivingListActivityInjector build() {
      if (liveModule == null) {
        throw new IllegalStateException(
            RepositoryBinder.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LivingListComponent(this);
    }

    public Builder setLiveModule(RepositoryBinder liveModule) {
      // Rejects null immediately, so the failure points at this setter rather than at build.
      dagger.internal.Preconditions.checkNotNull(liveModule);
      this.liveModule = liveModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Same immediate null rejection as the module setter. Both values are required by build.
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Fetches the environment on every get() and runs each result through Preconditions.checkNotNull with the non-null
   * message before returning it.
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
   * Looks up errorHandler from AppComponent on every get() and throws via checkNotNull if it is
   * null.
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
}
