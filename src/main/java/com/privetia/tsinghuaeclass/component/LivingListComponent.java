package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.environment.AppEnvironment;
import com.privetia.tsinghuaeclass.di.module.ProvideLivingListViewFactory;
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

/**
 * Wires LivingListActivity. Only the presenter is injected, so AppComponent is asked just for the
 * environment and the error handler.
 */
public final class LivingListComponent implements LivingListActivityInjector {
  private d.a.a_2<AppEnvironment> appDataProvider;

  private d.a.a_2<LivingListModelImpl> liveRepositoryProvider;

  private d.a.a_2<LivingListModel> apiService;

  private d.a.a_2<LivingListView> eventBus;

  private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private d.a.a_2<LivingListPresenter> livePresenter;

  private c.a_2<LivingListActivity> livingListInjector;

  /**
   * Reachable only through Builder.build, after both required inputs were checked.
   */
  private LivingListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes providers assigned earlier, so moving a line above its inputs would pass a
   * null field into a factory. For example, apiService needs liveRepositoryProvider, and
   * livePresenter needs apiService, eventBus and errorHandlerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Holds AppComponent without calling it; the environment is fetched only when get() runs.
    this.appDataProvider = new AppDataProvider(builder.appComponent);
    this.liveRepositoryProvider =
        dagger.internal.a_2.a(
            LivingListModelImplFactory.create(MembersInjectors.a(), appDataProvider));
    this.apiService =
        dagger.internal.a_2.a(RepositoryFactory.create(builder.liveModule, liveRepositoryProvider));
    this.eventBus = dagger.internal.a_2.a(ProvideLivingListViewFactory.create(builder.liveModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.livePresenter =
        LivingListPresenterFactory.create(
            MembersInjectors.a(), apiService, eventBus, errorHandlerProvider);
    this.livingListInjector = LivingListActivity_MembersInjector.create(livePresenter);
  }

  @Override
  public void inject(LivingListActivity livingListActivity) {
    livingListInjector.a(livingListActivity);
  }

  public static final class Builder {
    private RepositoryBinder liveModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * RepositoryBinder is checked before AppComponent, so that type is named when both are
     * missing.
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

    /**
     * Replaces any earlier module; build() uses whichever was set last.
     */
    public Builder setLiveModule(RepositoryBinder liveModule) {
      dagger.internal.c_2.a(liveModule);
      this.liveModule = liveModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      dagger.internal.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Fetches the environment on every get() and runs each result through c_2.a with the non-null
   * message before returning it.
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
   * Same per-call lookup as AppDataProvider, for getErrorHandler.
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
}
