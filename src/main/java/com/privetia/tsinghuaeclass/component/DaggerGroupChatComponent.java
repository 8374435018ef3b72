/*
 * Builds the object graph for GroupChatActivity from a parent AppComponent and a PresenterModule2.
 * The Builder collects both inputs and build() passes itself to the constructor, where
 * initialize() chains providers. The parent's AppEnvironment feeds NoticeListModelImpl, which the
 * module binds as NoticeListModel. That model, the module's NoticeListView and the parent's
 * RxErrorHandler then feed NoticeListPresenter. inject() hands the presenter and the module's
 * ApplyGroupFragment to the activity's members injector, and DoubleCheck-wrapped providers cache
 * their first value for the life of one component.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.BindNoticeListModelFactory;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule2;
import com.privetia.tsinghuaeclass.di.factory.ProvideApplyGroupFragmentFactory2;
import com.privetia.tsinghuaeclass.di.factory.ProvideNoticeListViewFactory;
import com.privetia.tsinghuaeclass.im.model.NoticeListModelFactory;
import com.privetia.tsinghuaeclass.im.model.NoticeListModelImpl;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity_MembersInjector;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;
import com.privetia.tsinghuaeclass.notice.presenter.NoticeListPresenter;
import com.privetia.tsinghuaeclass.notice.presenter.NoticeListPresenterFactory;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

public final class DaggerGroupChatComponent implements GroupChatComponent {
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached provider of the concrete model. noticeListModelProvider reads from it, so any get()
   * through it yields one NoticeListModelImpl per component.
   */
  private javax.inject.Provider<NoticeListModelImpl> chatModelProvider;

  private javax.inject.Provider<NoticeListModel> noticeListModelProvider;

  private javax.inject.Provider<NoticeListView> noticeListViewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<NoticeListPresenter> noticeListPresenterProvider;

  private javax.inject.Provider<ApplyGroupFragment> applyGroupFragmentProvider;

  private dagger.MembersInjector<GroupChatActivity> groupChatActivityMembersInjector;

  private DaggerGroupChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call receives the provider each field holds at that moment. A
   * field must be assigned before any line that passes it on, or the factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appEnvironmentProvider = new AppServiceProvider(builder.appComponent);

    this.chatModelProvider =
        DoubleCheck.provider(NoticeListModelFactory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    this.noticeListModelProvider =
        DoubleCheck.provider(
            BindNoticeListModelFactory.create(
                builder.presenterModule, chatModelProvider));

    this.noticeListViewProvider =
        DoubleCheck.provider(
            ProvideNoticeListViewFactory.create(builder.presenterModule));

    // Not wrapped in DoubleCheck: every get() asks the parent component for its error handler
    // again.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Stored without DoubleCheck.provider, unlike the model, view and fragment providers, so
    // nothing here caches the presenter; what each get() returns depends on
    // NoticeListPresenterFactory.
    this.noticeListPresenterProvider =
        NoticeListPresenterFactory.create(
            MembersInjectors.noOp(),
            noticeListModelProvider,
            noticeListViewProvider,
            errorHandlerProvider);

    // Cached, so every activity injected through one component receives the same
    // ApplyGroupFragment instance.
    this.applyGroupFragmentProvider =
        DoubleCheck.provider(
            ProvideApplyGroupFragmentFactory2.create(
                builder.presenterModule));

    // Receives providers rather than built objects; the cached ones create their value on their
    // first get().
    this.groupChatActivityMembersInjector =
        GroupChatActivity_MembersInjector.create(noticeListPresenterProvider, applyGroupFragmentProvider);
  }

  /**
   * Injecting a second activity through this same component reuses the cached model, view and
   * fragment, while the presenter comes through its uncached factory.
   */
  @Override
  public void inject(GroupChatActivity groupChatActivity) {
    groupChatActivityMembersInjector.injectMembers(groupChatActivity);
  }

  public static final class Builder {
    private PresenterModule2 presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected here with a NullPointerException, so a bad argument fails at the setter
     * instead of reaching build().
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(PresenterModule2 module) {
      this.presenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked before the parent, so when both are missing the IllegalStateException
     * names PresenterModule2. Each call creates a separate component with its own caches.
     */
    public GroupChatComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            PresenterModule2.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerGroupChatComponent(this);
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
