/*
 * Assembles a UserInfoPresenter for BindingActivity out of a QueryModule and an AppComponent, then
 * gives the presenter's provider to the activity's members injector. BindingComponentBuilder
 * gathers both inputs, and build() refuses to proceed until each is present. The private
 * constructor then runs initialize once, which links providers in dependency order: the
 * AppEnvironment feeds UserInfoModelImpl, the module binds that as a UserInfoModel and supplies
 * the UserInfoView, and those two with an RxErrorHandler reach the presenter factory. The model,
 * bound model and view are cached per component, while the environment and error handler are read
 * from AppComponent on each request.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ProvidesQueryViewFactory;
import com.privetia.tsinghuaeclass.di.factory.QueryModule;
import com.privetia.tsinghuaeclass.di.factory.QuizBindingFactory;
import com.privetia.tsinghuaeclass.setting.ui.fragment.BindingActivity;
import com.privetia.tsinghuaeclass.setting.ui.fragment.BindingActivity_MembersInjector;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoModel;
import com.privetia.tsinghuaeclass.setting.contract.UserInfoView;
import com.privetia.tsinghuaeclass.setting.model.UserInfoModelFactory;
import com.privetia.tsinghuaeclass.setting.model.UserInfoModelImpl;
import com.privetia.tsinghuaeclass.setting.presenter.UserInfoPresenter;
import com.privetia.tsinghuaeclass.setting.presenter.UserInfoPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindingComponentImpl implements BindingActivityInjector {
  private Provider<AppEnvironment> appInfoProvider;
  private Provider<UserInfoModelImpl> userInfoModelImplProvider;
  private Provider<UserInfoModel> userInfoModelProvider;
  private Provider<UserInfoView> userInfoViewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<UserInfoPresenter> bindingPresenter;
  private MembersInjector<BindingActivity> membersInjector;

  private BindingComponentImpl(BindingComponentBuilder builder) {
    initialize(builder);
  }

  public static BindingComponentBuilder builder() {
    return new BindingComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BindingComponentBuilder builder) {
    // Reads builder.appComponent, which build() has already checked is non-null, and stays
    // uncached so every request goes back to AppComponent.
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // DoubleCheck keeps the first UserInfoModelImpl built and returns it to every later caller of
    // this component, locking so that concurrent callers also share it.
    this.userInfoModelImplProvider =
        DoubleCheck.provider(
            UserInfoModelFactory.create(
                MembersInjectors.<UserInfoModelImpl>noOp(), appInfoProvider));
    // Uses the provider assigned just above, so these steps cannot be swapped without handing the
    // factory a null provider.
    this.userInfoModelProvider =
        DoubleCheck.provider(QuizBindingFactory.create(builder.module, userInfoModelImplProvider));
    this.userInfoViewProvider = DoubleCheck.provider(ProvidesQueryViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // No DoubleCheck here, so any reuse of presenters depends on UserInfoPresenterFactory; the
    // no-op injector adds no member injection to the presenter.
    this.bindingPresenter =
        UserInfoPresenterFactory.create(
            MembersInjectors.noOp(),
            userInfoModelProvider,
            userInfoViewProvider,
            errorHandlerProvider);
    this.membersInjector = BindingActivity_MembersInjector.create(bindingPresenter);
  }

  @Override
  public void inject(BindingActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class BindingComponentBuilder {
    private QueryModule module;

    private AppComponent appComponent;

    private BindingComponentBuilder() {}

    /**
     * The module is checked first, so with both inputs missing the message names QueryModule; each
     * successful call yields a separate component with its own caches.
     */
    public BindingActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(QueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BindingComponentImpl(this);
    }

    /**
     * Null fails at once with NullPointerException instead of surfacing at build(); a second call
     * replaces the first module.
     */
    public BindingComponentBuilder setModule(QueryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public BindingComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached: every get() calls appComponent.errorHandler() and turns a null result into a
   * NullPointerException carrying the message below.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.errorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<AppEnvironment> {
    private final AppComponent appComponent;

    AppInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      return Preconditions.checkNotNull(
          appComponent.appEnvironment(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
