/*
 * Assembles the dependencies of MyCollectionActivity: a MyCollectionPresenter plus event, news and
 * styles detail fragments. An AppComponent supplies AppEnvironment and RxErrorHandler through
 * null-checking adapters. An EventModule2 supplies the CourseApi binding, the MyCollectionView and
 * the three fragments. The Builder must receive both inputs before build creates the component,
 * whose constructor wires the providers in dependency order. Everything except the presenter is
 * cached by DoubleCheck, so repeated inject calls on one component share those instances.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.collection.contract.CourseApi;
import com.privetia.tsinghuaeclass.collection.contract.MyCollectionView;
import com.privetia.tsinghuaeclass.collection.model.CourseApiImpl;
import com.privetia.tsinghuaeclass.collection.model.CourseApiImpl_Factory;
import com.privetia.tsinghuaeclass.collection.presenter.MyCollectionPresenter;
import com.privetia.tsinghuaeclass.collection.presenter.MyCollectionPresenter_Factory;
import com.privetia.tsinghuaeclass.di.factory.EventDetailFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.EventModule2;
import com.privetia.tsinghuaeclass.di.factory.NewsDetailFragmentFactory3;
import com.privetia.tsinghuaeclass.di.factory.ProvideStylesDetailFragmentFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidesEventComponentFactory;
import com.privetia.tsinghuaeclass.di.factory.ViewModelFactory;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.myCollection.ui.MyCollectionActivity;
import com.privetia.tsinghuaeclass.myCollection.ui.MyCollectionActivityMembersInjector;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyCollectionComponent implements MyCollectionComponent {
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Concrete API built from AppEnvironment, which the presenter reaches only through
   * courseApiProvider.
   */
  private Provider<CourseApiImpl> courseApiImplProvider;

  private Provider<CourseApi> courseApiProvider;

  private Provider<MyCollectionView> myCollectionViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Not cached, so each get() asks the factory again instead of reusing a stored presenter.
   */
  private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

  private Provider<EventDetailFragment> eventDetailFragmentProvider;

  private Provider<NewsDetailFragment> newsDetailFragmentProvider;

  private Provider<StylesDetailFragment> stylesDetailFragmentProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  private DaggerMyCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppEnvironmentProvider(builder.appComponent);

    // appEnvironmentProvider must already be assigned, because create captures the field's present
    // value. noOp performs no field injection on the new CourseApiImpl.
    this.courseApiImplProvider =
        dagger.internal.DoubleCheck.provider(
            CourseApiImpl_Factory.create(
                dagger.internal.MembersInjectors.noOp(), appEnvironmentProvider));

    // ViewModelFactory takes the module and the implementation provider and yields the CourseApi,
    // which DoubleCheck keeps once per component.
    this.courseApiProvider =
        dagger.internal.DoubleCheck.provider(
            ViewModelFactory.create(builder.module, courseApiImplProvider));

    // ProvidesEventComponentFactory yields the MyCollectionView, and DoubleCheck makes every get()
    // return the first instance.
    this.myCollectionViewProvider =
        dagger.internal.DoubleCheck.provider(ProvidesEventComponentFactory.create(builder.module));

    // Reads from appComponent on each get(), with no caching.
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Must follow the API, view and error-handler providers, because any reordering would pass
    // null to the factory.
    this.myCollectionPresenterProvider =
        MyCollectionPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            courseApiProvider,
            myCollectionViewProvider,
            rxErrorHandlerProvider);

    // Each fragment provider is cached, so every lookup through this component returns the same
    // instance of each fragment.
    this.eventDetailFragmentProvider =
        dagger.internal.DoubleCheck.provider(EventDetailFragmentFactory2.create(builder.module));

    this.newsDetailFragmentProvider =
            dagger.internal.DoubleCheck.provider(NewsDetailFragmentFactory3.create(builder.module));

    this.stylesDetailFragmentProvider =
            dagger.internal.DoubleCheck.provider(ProvideStylesDetailFragmentFactory.create(builder.module));


    // This is the last step, and it needs the presenter and all three fragment providers assigned
    // above.
    this.myCollectionActivityMembersInjector =
        MyCollectionActivityMembersInjector.create(
            myCollectionPresenterProvider, eventDetailFragmentProvider, newsDetailFragmentProvider, stylesDetailFragmentProvider);
  }

  @Override
  public void inject(MyCollectionActivity activity) {
    myCollectionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private EventModule2 module;

    private Builder() {}

    /**
     * checkNotNull rejects null immediately with NullPointerException.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(EventModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The setters may be called in any order, but both must be called. build checks module before
     * appComponent and throws an IllegalStateException naming the missing type.
     */
    public MyCollectionComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            com.privetia.tsinghuaeclass.di.factory.EventModule2.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectionComponent(this);
    }
  }

  /**
   * Re-reads appEnvironment() from appComponent on each get() and throws NullPointerException if
   * the result is null.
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
   * Uses the same lookup and null rule for the error handler given to the presenter.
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
