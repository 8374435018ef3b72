/*
 * Builds the dependency graph for MyMessageActivity. MyMessageComponentBuilder gathers a
 * MessageModule2 and an AppComponent, and build() checks both. initialize creates a
 * MessageRepository from the app environment, exposes it through the module as MessageListModel,
 * and joins it with the module's MessageTypeView and the app error handler into a MessagePresenter
 * provider. It also prepares cached MessageFragment and ConversationFragment providers. inject
 * hands the activity to MyMessageActivity_MembersInjector, which reads from the presenter and the
 * two fragment providers.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.tsinghuaeclass.di.factory.MessageModule2;
import com.privetia.tsinghuaeclass.im.ui.ConversationFragment;
import com.privetia.tsinghuaeclass.message.contract.MessageListModel;
import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;
import com.privetia.tsinghuaeclass.message.model.MessageRepository;
import com.privetia.tsinghuaeclass.message.model.MessageRepositoryFactory;
import com.privetia.tsinghuaeclass.message.presenter.MessagePresenter;
import com.privetia.tsinghuaeclass.message.presenter.MessagePresenterFactory;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity;
import com.privetia.tsinghuaeclass.mymessage.ui.activity.MyMessageActivity_MembersInjector;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageFragment;

import dagger.internal.MembersInjectors;

public final class DaggerMyMessageComponent implements MyMessageComponent {
  /**
   * Fields are set once in initialize. Every provider here except the environment, error handler
   * and presenter providers is wrapped in DoubleCheck and holds one instance per component.
   */
  private javax.inject.Provider<AppEnvironment> appEnvironmentProvider;

  private javax.inject.Provider<MessageRepository> repositoryProvider;

  private javax.inject.Provider<MessageListModel> modelProvider;

  private javax.inject.Provider<MessageTypeView> viewProvider;

  private javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private javax.inject.Provider<MessagePresenter> presenterProvider;

  private javax.inject.Provider<MessageFragment> messageFragmentProvider;

  private javax.inject.Provider<ConversationFragment> conversationFragmentProvider;

  /**
   * Built from the presenter and both fragment providers, and used only by inject.
   */
  private dagger.MembersInjector<MyMessageActivity> myMessageActivityMembersInjector;

  /**
   * The constructor is private, so MyMessageComponentBuilder.build() and its checks are the only
   * way in.
   */
  private DaggerMyMessageComponent(MyMessageComponentBuilder builder) {
    initialize(builder);
  }

  public static MyMessageComponentBuilder builder() {
    return new MyMessageComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyMessageComponentBuilder builder) {
    // Each step depends on the one before it. The repository needs the environment, the model
    // needs the repository, and the presenter needs the model, view and error handler. Reordering
    // would pass null providers into factories.
    this.appEnvironmentProvider = new ContextProvider(builder.appComponent);

    // No field injection follows construction of the repository, and DoubleCheck keeps a single
    // repository per component.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            MessageRepositoryFactory.create(MembersInjectors.noOp(), appEnvironmentProvider));

    // The module turns the cached repository into the MessageListModel binding, which is also
    // cached. All presenters from this component share it.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.BindMessageListModelFactory.create(
                builder.myMessageModule, repositoryProvider));

    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
           com.privetia.tsinghuaeclass.di.factory.ProvideMessageTypeViewFactory.create(
                builder.myMessageModule));

    // This provider is uncached, so each get() reads AppComponent.errorHandler() again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Not passed through DoubleCheck.provider, unlike the providers around it.
    this.presenterProvider =
        MessagePresenterFactory.create(
            MembersInjectors.noOp(), modelProvider, viewProvider, errorHandlerProvider);

    // Cached, so every activity injected by this component gets the same MessageFragment instance.
    this.messageFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.MessageFragmentFactory.create(builder.myMessageModule));

    // The field holds ConversationFragment instances even though the factory is named
    // MessageAdapterFactory. It is cached per component like the MessageFragment provider.
    this.conversationFragmentProvider =
        dagger.internal.DoubleCheck.provider(
            com.privetia.tsinghuaeclass.di.factory.MessageAdapterFactory.create(builder.myMessageModule));

    // The argument order must match MyMessageActivity_MembersInjector.create: presenter, message
    // fragment, then conversation fragment.
    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(
            presenterProvider, messageFragmentProvider, conversationFragmentProvider);
  }

  /**
   * Activities injected through the same component share its cached repository, model, view and
   * both fragments.
   */
  @Override
  public void inject(MyMessageActivity arg0) {
    myMessageActivityMembersInjector.injectMembers(arg0);
  }

  /**
   * Both myMessageModule and appComponent must be set before build(). Setting either one again
   * replaces the earlier value.
   */
  public static final class MyMessageComponentBuilder {
    private MessageModule2 myMessageModule;

    private AppComponent appComponent;

    private MyMessageComponentBuilder() {}

    /**
     * The module check comes first, so when both are unset the error names MessageModule2.
     */
    public MyMessageComponent build() {
      if (myMessageModule == null) {
        throw new IllegalStateException(MessageModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }

    /**
     * A null module throws NullPointerException here, so it can never reach initialize.
     */
    public MyMessageComponentBuilder myMessageModule(MessageModule2 myMessageModule) {
      dagger.internal.Preconditions.checkNotNull(myMessageModule);
      this.myMessageModule = myMessageModule;
      return this;
    }

    public MyMessageComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Reads appEnvironment() from the held AppComponent on every get(), with no caching.
   */
  private static class ContextProvider implements javax.inject.Provider<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null environment throws NullPointerException with the message, before any repository is
     * built.
     */
    @Override
    public AppEnvironment get() {
      AppEnvironment environment = appComponent.appEnvironment();
      dagger.internal.Preconditions.checkNotNull(
          environment,
          "Cannot return null from a non-@Nullable component method");
      return environment;
    }
  }

  /**
   * Supplies AppComponent.errorHandler() on each get() and throws if it is null.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler = appComponent.errorHandler();
      dagger.internal.Preconditions.checkNotNull(
          errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
