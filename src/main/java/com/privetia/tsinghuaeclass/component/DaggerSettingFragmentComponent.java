/*
 * Assembles and injects a SettingFragment's dependencies from a StylesModule and an AppComponent.
 * The app environment feeds a cached ChatPushModelImpl, the module binds it to ChatPushModel and
 * supplies a cached ChatPushView, and both go into the ChatPushPresenter provider, the one thing
 * injected into the fragment. Only appEnvironment() is read from the AppComponent; no error
 * handler is taken from it.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.tsinghuaeclass.di.factory.BindChatPushModelFactory;
import com.privetia.tsinghuaeclass.di.factory.ProvideChatPushViewFactory;
import com.privetia.tsinghuaeclass.di.factory.StylesModule;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment_MembersInjector;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushModel;
import com.privetia.tsinghuaeclass.setting.contract.ChatPushView;
import com.privetia.tsinghuaeclass.setting.model.ChatPushModelFactory;
import com.privetia.tsinghuaeclass.setting.model.ChatPushModelImpl;
import com.privetia.tsinghuaeclass.setting.presenter.ChatPushPresenter;
import com.privetia.tsinghuaeclass.setting.presenter.ChatPushPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSettingFragmentComponent implements SettingComponent {
  private Provider<AppEnvironment> appInfoProvider;

  /**
   * Cached by DoubleCheck, so the concrete model is built once and the ChatPushModel binding is
   * made from that one instance.
   */
  private Provider<ChatPushModelImpl> chatPushModelImplProvider;

  private Provider<ChatPushModel> modelProvider;

  private Provider<ChatPushView> viewProvider;

  /**
   * Uncached; each get() calls into ChatPushPresenterFactory, drawing on the cached model and
   * view.
   */
  private Provider<ChatPushPresenter> presenterProvider;

  private MembersInjector<SettingFragment> membersInjector;

  private DaggerSettingFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line depends on the one before it, because providers are passed by value and an
   * unassigned one would reach its factory as null.
   */
  private void initialize(final Builder builder) {
    this.appInfoProvider = new AppInfoProvider(builder.appComponent);
    this.chatPushModelImplProvider =
        DoubleCheck.provider(
            ChatPushModelFactory.create(
                MembersInjectors.<ChatPushModelImpl>noOp(), appInfoProvider));
    this.modelProvider = DoubleCheck.provider(BindChatPushModelFactory.create(builder.stylesModule, chatPushModelImplProvider));
    this.viewProvider = DoubleCheck.provider(ProvideChatPushViewFactory.create(builder.stylesModule));
    // The presenter factory here takes only model and view.
    this.presenterProvider =
        ChatPushPresenterFactory.create(MembersInjectors.<ChatPushPresenter>noOp(), modelProvider, viewProvider);
    this.membersInjector = SettingFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    membersInjector.injectMembers(settingFragment);
  }

  public static final class Builder {
    private StylesModule stylesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException for a missing StylesModule first, then a missing
     * AppComponent.
     */
    public SettingComponent build() {
      if (stylesModule == null) {
        throw new IllegalStateException(StylesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingFragmentComponent(this);
    }

    /**
     * The setter is named module rather than stylesModule; a null argument is rejected at once by
     * checkNotNull.
     */
    public Builder module(StylesModule module) {
      this.stylesModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards appEnvironment() from the AppComponent on every get(), throwing NullPointerException
   * if it returns null.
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
}
