/*
 * Builds a PushNoticePresenter for PublishAnnouncementFragment from a ContactModule and an
 * AppComponent and gives its provider to the fragment's members injector.
 * PublishAnnouncementComponentBuilder requires both inputs before build() constructs the
 * component. Initialize then lets the AppEnvironment feed a cached PushNoticeModelImpl, which the
 * module binds as a PushNoticeModel, while the module alone supplies a PushNoticeView. The model,
 * bound model and view are cached per component and passed with an RxErrorHandler to the presenter
 * factory; the environment and error handler come fresh from AppComponent on each request.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.ContactModule;
import com.privetia.tsinghuaeclass.di.factory.BindPushNoticeModelFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvidePushNoticeViewFactory;
import com.privetia.tsinghuaeclass.im.model.PushNoticeModelFactory;
import com.privetia.tsinghuaeclass.im.model.PushNoticeModelImpl;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment_MembersInjector;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;
import com.privetia.tsinghuaeclass.notice.presenter.PushNoticePresenter;
import com.privetia.tsinghuaeclass.notice.presenter.PushNoticePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishAnnouncementComponentImpl implements PublishAnnouncementFragmentInjector {
  private Provider<AppEnvironment> appInfoProvider;
  private Provider<PushNoticeModelImpl> announcementModelProvider;
  private Provider<PushNoticeModel> modelProvider;
  private Provider<PushNoticeView> viewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<PushNoticePresenter> pushNoticePresenter;
  private MembersInjector<PublishAnnouncementFragment> membersInjector;

  private PublishAnnouncementComponentImpl(PublishAnnouncementComponentBuilder builder) {
    initialize(builder);
  }

  public static PublishAnnouncementComponentBuilder builder() {
    return new PublishAnnouncementComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PublishAnnouncementComponentBuilder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    // DoubleCheck builds one PushNoticeModelImpl per component on first request, under a lock so
    // concurrent callers share it.
    this.announcementModelProvider =
        DoubleCheck.provider(
            PushNoticeModelFactory.create(
                MembersInjectors.<PushNoticeModelImpl>noOp(), appInfoProvider));
    // Consumes announcementModelProvider, so it has to be assigned after it; otherwise the factory
    // would get null.
    this.modelProvider =
        DoubleCheck.provider(BindPushNoticeModelFactory.create(builder.module, announcementModelProvider));
    // Needs nothing but the module, and its view is cached like the models.
    this.viewProvider = DoubleCheck.provider(ProvidePushNoticeViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Not cached here, so whether each request yields a new presenter rests on
    // PushNoticePresenterFactory.
    this.pushNoticePresenter =
        PushNoticePresenterFactory.create(
            MembersInjectors.noOp(),
            modelProvider,
            viewProvider,
            errorHandlerProvider);
    this.membersInjector = PublishAnnouncementFragment_MembersInjector.create(pushNoticePresenter);
  }

  @Override
  public void inject(PublishAnnouncementFragment fragment) {
    // Takes a fragment, not an activity; the injector was created last in initialize from
    // pushNoticePresenter.
    membersInjector.injectMembers(fragment);
  }

  public static final class PublishAnnouncementComponentBuilder {
    private ContactModule module;

    private AppComponent appComponent;

    private PublishAnnouncementComponentBuilder() {}

    /**
     * ContactModule is checked first, so its message wins when both are unset; every call
     * constructs an independent component.
     */
    public PublishAnnouncementFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ContactModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PublishAnnouncementComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException here instead of at build(); calling again swaps
     * in the new module.
     */
    public PublishAnnouncementComponentBuilder setModule(ContactModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public PublishAnnouncementComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Declared before ErrorHandlerProvider but behaves the same way: uncached, with a null
   * AppEnvironment raising NullPointerException.
   */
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
}
