/*
 * Builds a FriendsPresenter for dependency injection. Each get() asks every provider for one value
 * and passes the values to the presenter's constructor in parameter order. It then runs the
 * members injector on the new object and returns it. Callers get a new presenter per call, while
 * the providers decide whether the model, view, error handler, pinyin helper and comparator are
 * shared.
 */
package com.privetia.tsinghuaeclass.friends.presenter;

import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;
import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class FriendsPresenterFactory implements Factory<FriendsPresenter> {
  /**
   * Applies field or method injection to the presenter inside get(), after the constructor
   * returns. Members injected this way are therefore not available while the constructor runs.
   */
  private final MembersInjector<FriendsPresenter> membersInjector;

  /**
   * Each of these providers is asked for a value only when get() runs, never when the factory is
   * built.
   */
  private final Provider<FriendsApi> apiProvider;

  private final Provider<FriendsView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<PinyinHelper> pinyinHelperProvider;

  private final Provider<SortLetterComparator> comparatorProvider;

  public FriendsPresenterFactory(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsApi> apiProvider,
      Provider<FriendsView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<PinyinHelper> pinyinHelperProvider,
      Provider<SortLetterComparator> comparatorProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.pinyinHelperProvider = pinyinHelperProvider;
    this.comparatorProvider = comparatorProvider;
  }

  /**
   * Provider calls follow the constructor's parameter order: api, view, error handler, pinyin
   * helper, comparator.
   */
  @Override
  public FriendsPresenter get() {
    return (FriendsPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new FriendsPresenter(
                apiProvider.get(),
                viewProvider.get(),
                rxErrorHandlerProvider.get(),
                pinyinHelperProvider.get(),
                comparatorProvider.get()));
  }

  /**
   * Static entry point that only stores the providers in a new factory; no presenter exists until
   * get() is called.
   */
  public static Factory<FriendsPresenter> create(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsApi> apiProvider,
      Provider<FriendsView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<PinyinHelper> pinyinHelperProvider,
      Provider<SortLetterComparator> comparatorProvider) {
    return new FriendsPresenterFactory(
        membersInjector,
        apiProvider,
        viewProvider,
        rxErrorHandlerProvider,
        pinyinHelperProvider,
        comparatorProvider);
  }
}
