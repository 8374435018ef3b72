/*
 * Assembles and injects a StylesDetailFragment's dependencies from a SchoolmateModule and an
 * AppComponent. initialize() builds a cached FriendRemoteDataSource from the app environment,
 * binds it through the module to FriendDataSource, adds a cached FriendView and the app's error
 * handler, and forms the FriendPresenter provider. The fragment's members injector receives that
 * presenter provider and an ImageLoader3 provider read directly from the AppComponent.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.di.factory.BindFriendDataSourceFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideFriendViewFactory;
import com.privetia.tsinghuaeclass.di.factory.SchoolmateModule;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment_MembersInjector;
import com.privetia.tsinghuaeclass.contract5.FriendDataSource;
import com.privetia.tsinghuaeclass.contract5.FriendView;
import com.privetia.tsinghuaeclass.remote.FriendRemoteDataSource;
import com.privetia.tsinghuaeclass.remote.FriendRemoteDataSourceFactory;
import com.privetia.tsinghuaeclass.presenter4.FriendPresenter;
import com.privetia.tsinghuaeclass.presenter4.FriendPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStylesDetailFragmentComponent implements StylesDetailComponent {
  /**
   * DoubleCheck-cached remote source; friendDataSourceProvider is built on top of it.
   */
  private Provider<FriendRemoteDataSource> friendRemoteDataSourceProvider;

  /**
   * Cached separately, so the module's binding runs at most once per component.
   */
  private Provider<FriendDataSource> friendDataSourceProvider;

  private Provider<FriendView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Not cached here; each get() calls FriendPresenterFactory again.
   */
  private Provider<FriendPresenter> presenterProvider;

  private Provider<AppEnvironment> appInfoProvider;

  /**
   * Set from CacheProvider, which keeps no value and asks the AppComponent each time.
   */
  private Provider<ImageLoader3> imageLoaderProvider;

  private MembersInjector<StylesDetailFragment> stylesDetailFragmentMembersInjector;

  private DaggerStylesDetailFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is required: every provider handed to a create call is read at that moment,
   * so it must already be assigned; friendRemoteDataSourceProvider, for example, needs
   * appInfoProvider first.
   */
  private void initialize(final Builder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    this.friendRemoteDataSourceProvider =
        DoubleCheck.provider(
            FriendRemoteDataSourceFactory.create(
                MembersInjectors.<FriendRemoteDataSource>noOp(), appInfoProvider));
    // The schoolmateModule instance feeds both this binding and the view provider below.
    this.friendDataSourceProvider =
        DoubleCheck.provider(
            BindFriendDataSourceFactory.create(builder.schoolmateModule, friendRemoteDataSourceProvider));
    this.viewProvider = DoubleCheck.provider(ProvideFriendViewFactory.create(builder.schoolmateModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        FriendPresenterFactory.create(
            MembersInjectors.<FriendPresenter>noOp(),
            friendDataSourceProvider,
            viewProvider,
            errorHandlerProvider);
    // Independent of the presenter chain, so it could sit anywhere before the members injector
    // line.
    this.imageLoaderProvider = new CacheProvider(builder.appComponent);
    // Both providers must be assigned before this line; the fragment gets presenter and image
    // loader, nothing else directly.
    this.stylesDetailFragmentMembersInjector =
        StylesDetailFragment_MembersInjector.create(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void inject(StylesDetailFragment stylesDetailFragment) {
    stylesDetailFragmentMembersInjector.injectMembers(stylesDetailFragment);
  }

  public static final class Builder {
    private SchoolmateModule schoolmateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks schoolmateModule, then appComponent, and throws IllegalStateException naming the
     * first missing class.
     */
    public StylesDetailComponent build() {
      if (schoolmateModule == null) {
        throw new IllegalStateException(SchoolmateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStylesDetailFragmentComponent(this);
    }

    /**
     * Named module; a null SchoolmateModule fails immediately via checkNotNull.
     */
    public Builder module(SchoolmateModule module) {
      this.schoolmateModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards appEnvironment() on every get(), throwing NullPointerException with the given message
   * on null.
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
   * Each get() calls imageLoader() on the AppComponent and throws NullPointerException if it
   * returns null.
   */
  private static class CacheProvider implements Provider<ImageLoader3> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader3 get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards errorHandler() the same way, uncached and null-checked.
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
