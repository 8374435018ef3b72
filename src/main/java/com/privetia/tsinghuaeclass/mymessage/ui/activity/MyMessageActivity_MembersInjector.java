/*
 * Assigns MyMessageActivity's presenter, message fragment and conversation fragment from three
 * Dagger providers, in that order, each time injectMembers runs. The providers are kept from
 * construction, and create does the same as the constructor. The fields are written directly, so
 * they must stay non-private in the activity's package, and they remain null until this runs,
 * which the activity's click handlers and initData depend on.
 */
package com.privetia.tsinghuaeclass.mymessage.ui.activity;

import com.privetia.tsinghuaeclass.im.ui.ConversationFragment;
import com.privetia.tsinghuaeclass.message.presenter.MessagePresenter;
import com.privetia.tsinghuaeclass.mymessage.ui.fragment.MessageFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills MyMessageActivity's presenter and the two fragments it shows when a row is tapped.
 */
public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  private final Provider<MessageFragment> messageFragmentProvider;

  private final Provider<ConversationFragment> conversationFragmentProvider;

  public MyMessageActivity_MembersInjector(
      Provider<MessagePresenter> presenterProvider,
      Provider<MessageFragment> messageFragmentProvider,
      Provider<ConversationFragment> conversationFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.messageFragmentProvider = messageFragmentProvider;
    this.conversationFragmentProvider = conversationFragmentProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MessagePresenter> presenterProvider,
      Provider<MessageFragment> messageFragmentProvider,
      Provider<ConversationFragment> conversationFragmentProvider) {
    return new MyMessageActivity_MembersInjector(
        presenterProvider, messageFragmentProvider, conversationFragmentProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // A null activity fails before any provider is asked, so nothing is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call takes a fresh get from each provider; whether that yields new fragments depends
    // on the providers' scope.
    instance.presenter = presenterProvider.get();
    instance.messageFragment = messageFragmentProvider.get();
    instance.conversationFragment = conversationFragmentProvider.get();
  }
}
