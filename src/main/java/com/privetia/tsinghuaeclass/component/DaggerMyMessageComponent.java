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

/**
 * Wires MyMessageActivity from a MessageModule2 and an AppComponent: a MessagePresenter plus the
 * message and conversation fragments.
 */
public final class DaggerMyMessageComponent implements MyMessageComponent {
  private d.a.a_2<AppEnvironment> contextProvider;

  private d.a.a_2<MessageRepository> repositoryProvider;

  private d.a.a_2<MessageListModel> modelProvider;

  private d.a.a_2<MessageTypeView> viewProvider;

  private d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;

  private d.a.a_2<MessagePresenter> presenterProvider;

  private d.a.a_2<MessageFragment> messageFragmentProvider;

  private d.a.a_2<ConversationFragment> conversationFragmentProvider;

  private c.a_2<MyMessageActivity> myMessageActivityMembersInjector;

  private DaggerMyMessageComponent(MyMessageComponentBuilder builder) {
    initialize(builder);
  }

  public static MyMessageComponentBuilder builder() {
    return new MyMessageComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyMessageComponentBuilder builder) {
    this.contextProvider = new ContextProvider(builder.appComponent);

    this.repositoryProvider =
        dagger.internal.a_2.a(
            MessageRepositoryFactory.create(MembersInjectors.a(), contextProvider));

    // The module turns the MessageRepository provider into the MessageListModel that the presenter
    // receives.
    this.modelProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.ProvideMessageListModelFactory.create(
                builder.myMessageModule, repositoryProvider));

    this.viewProvider =
        dagger.internal.a_2.a(
           com.privetia.tsinghuaeclass.di.factory.ProvideMessageTypeViewFactory.create(
                builder.myMessageModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Not passed through dagger.internal.a_2.a, unlike the providers around it.
    this.presenterProvider =
        MessagePresenterFactory.create(
            MembersInjectors.a(), modelProvider, viewProvider, errorHandlerProvider);

    this.messageFragmentProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.MessageFragmentFactory.create(builder.myMessageModule));

    // The ConversationFragment comes from MessageAdapterFactory, and both fragments come from the
    // same module instance.
    this.conversationFragmentProvider =
        dagger.internal.a_2.a(
            com.privetia.tsinghuaeclass.di.factory.MessageAdapterFactory.create(builder.myMessageModule));

    // Positional arguments: presenter, MessageFragment, ConversationFragment.
    this.myMessageActivityMembersInjector =
        MyMessageActivity_MembersInjector.create(
            presenterProvider, messageFragmentProvider, conversationFragmentProvider);
  }

  @Override
  public void inject(MyMessageActivity arg0) {
    myMessageActivityMembersInjector.a(arg0);
  }

  public static final class MyMessageComponentBuilder {
    private MessageModule2 myMessageModule;

    private AppComponent appComponent;

    private MyMessageComponentBuilder() {}

    /**
     * myMessageModule is checked before appComponent, and the first missing one is named in the
     * IllegalStateException.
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

    public MyMessageComponentBuilder myMessageModule(MessageModule2 myMessageModule) {
      dagger.internal.c_2.a(myMessageModule);
      this.myMessageModule = myMessageModule;
      return this;
    }

    public MyMessageComponentBuilder appComponent(AppComponent appComponent) {
      dagger.internal.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Queries the AppComponent on each get() instead of keeping the result.
   */
  private static class ContextProvider implements d.a.a_2<AppEnvironment> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppEnvironment get() {
      AppEnvironment environment = appComponent.appEnvironment();
      dagger.internal.c_2.a(
          environment,
          "Cannot return null from a non-@Nullable component method");
      return environment;
    }
  }

  /**
   * Same pattern as ContextProvider, but for errorHandler().
   */
  private static class ErrorHandlerProvider implements d.a.a_2<me.jessyan.rxerrorhandler.a.a_2> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.a.a_2 get() {
      me.jessyan.rxerrorhandler.a.a_2 errorHandler = appComponent.errorHandler();
      dagger.internal.c_2.a(
          errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }
}
