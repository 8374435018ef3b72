/*
 * Dagger factory that builds a GroupListPresenter from five providers and then runs member
 * injection on it. Each get() call takes a fresh value from every provider, passes them to the
 * presenter's constructor in the same order the constructor lists them, and returns a new
 * presenter.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupListPresenterFactory implements Factory<GroupListPresenter> {
  private final MembersInjector<GroupListPresenter> membersInjector;

  private final Provider<SchoolmateModel> modelProvider;

  private final Provider<SchoolmateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<PinyinHelper> pinyinHelperProvider;

  private final Provider<SortLetterComparator> comparatorProvider;

  public GroupListPresenterFactory(
      MembersInjector<GroupListPresenter> membersInjector,
      Provider<SchoolmateModel> modelProvider,
      Provider<SchoolmateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PinyinHelper> pinyinHelperProvider,
      Provider<SortLetterComparator> comparatorProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pinyinHelperProvider = pinyinHelperProvider;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public GroupListPresenter get() {
    // Every call builds a separate presenter; no instance is cached here, so any scoping must come
    // from the component.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupListPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            pinyinHelperProvider.get(),
            comparatorProvider.get()));
  }

  /**
   * Static entry point the component uses to get this factory; it only wraps the providers and
   * calls no get() yet.
   */
  public static Factory<GroupListPresenter> create(
      MembersInjector<GroupListPresenter> membersInjector,
      Provider<SchoolmateModel> modelProvider,
      Provider<SchoolmateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PinyinHelper> pinyinHelperProvider,
      Provider<SortLetterComparator> comparatorProvider) {
    return new GroupListPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        pinyinHelperProvider,
        comparatorProvider);
  }
}
