/*
 * Assembles and injects an EventActivity's dependencies from two inputs, an EventModule and an
 * AppComponent. The Builder collects both, and build() checks them before the private constructor
 * runs initialize(). initialize() chains providers: the app environment feeds the repository, the
 * repository feeds the model, and model, view and error handler feed the presenter, while the
 * module also yields the detail fragment and RxPermissions. inject() hands the presenter, fragment
 * and permissions providers to the activity's members injector. DoubleCheck-wrapped providers
 * build nothing until their first get().
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.di.factory.EventModule;
import com.privetia.tsinghuaeclass.di.factory.ProvideEventDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideAlumniActivityViewFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideAlumniActivityModelFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesPresenterTwoFactory;
import com.privetia.tsinghuaeclass.event.ui.activity.EventActivity;
import com.privetia.tsinghuaeclass.event.ui.activity.EventActivityMembersInjector;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.contract.AlumniActivityModel;
import com.privetia.tsinghuaeclass.contract.AlumniActivityView;
import com.privetia.tsinghuaeclass.repository.AlumniActivityRepository;
import com.privetia.tsinghuaeclass.repository.AlumniActivityRepositoryFactory;
import com.privetia.tsinghuaeclass.presenter.AlumniActivityPresenter;
import com.privetia.tsinghuaeclass.presenter.AlumniActivityPresenterFactory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for EventActivity. DoubleCheck providers build once per component, so activities
 * injected by one component share the model, view, detail fragment and rxPermissionsProvider
 * values.
 */
public final class DaggerEventActivityComponent implements EventComponent {
  /**
   * Wrapped in DoubleCheck, so the single repository built on first use is the one the cached
   * model is made from.
   */
  private Provider<AlumniActivityRepository> repositoryProvider;

  private Provider<AlumniActivityModel> modelProvider;

  private Provider<AlumniActivityView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Left unwrapped, unlike its inputs: this component keeps no presenter of its own, and each
   * get() goes back to AlumniActivityPresenterFactory, whose model and view providers are the
   * cached ones.
   */
  private Provider<AlumniActivityPresenter> presenterProvider;

  private Provider<EventDetailFragment> detailFragmentProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<AppEnvironment> appInfoProvider;

  private MembersInjector<EventActivity> eventActivityMembersInjector;

  private DaggerEventActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order is required. Each field is passed by value into a later create call, so a
   * provider read before its own line would be handed over as null; moving the appInfoProvider
   * line below repositoryProvider, for example, would give the repository factory a null provider.
   * Both builder fields are non-null here because build() checked them.
   */
  private void initialize(final Builder builder) {

    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    this.repositoryProvider =
        DoubleCheck.provider(
            AlumniActivityRepositoryFactory.create(
                MembersInjectors.<AlumniActivityRepository>noOp(), appInfoProvider));
    this.modelProvider =
        DoubleCheck.provider(ProvideAlumniActivityModelFactory.create(builder.eventModule, repositoryProvider));
    this.viewProvider =
        DoubleCheck.provider(ProvideAlumniActivityViewFactory.create(builder.eventModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        AlumniActivityPresenterFactory.create(
            MembersInjectors.<AlumniActivityPresenter>noOp(),
            modelProvider,
            viewProvider,
            errorHandlerProvider);
    this.detailFragmentProvider =
        DoubleCheck.provider(ProvideEventDetailFragmentFactory.create(builder.eventModule));
    this.rxPermissionsProvider =
        DoubleCheck.provider(ProvidesPresenterTwoFactory.create(builder.eventModule));
    this.eventActivityMembersInjector =
        EventActivityMembersInjector.create(
            presenterProvider, detailFragmentProvider, rxPermissionsProvider);
  }

  /**
   * Delegates wholly to the members injector set up in initialize(); a component only exists after
   * build() has passed, so that injector is set whenever this runs.
   */
  @Override
  public void inject(EventActivity eventActivity) {
    eventActivityMembersInjector.injectMembers(eventActivity);
  }

  /**
   * Collects both required inputs; the setters may be called in any order, and a repeated call
   * replaces the earlier value.
   */
  public static final class Builder {
    private EventModule eventModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks eventModule before appComponent and throws IllegalStateException naming the canonical
     * class of the first one still unset.
     */
    public EventComponent build() {
      if (eventModule == null) {
        throw new IllegalStateException(EventModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventActivityComponent(this);
    }

    public Builder eventModule(EventModule eventModule) {
      // A null argument fails here at once, so build() only has to catch inputs that were never
      // set.
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's appEnvironment() accessor to a Provider; it stores nothing, so each
   * get() asks the AppComponent again and throws NullPointerException with the given message if
   * the answer is null.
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
   * Same adapter for errorHandler(), with the same null check and no caching of its own.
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
