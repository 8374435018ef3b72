/*
 * Dagger Factory for GroupFriendPresenter. It holds one provider for each constructor argument
 * plus a MembersInjector, and every call to get builds a fresh presenter and injects its members.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.contract4.FriendsView;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GroupFriendPresenter_Factory
        implements Factory<GroupFriendPresenter> {
    /**
     * Applied to each new presenter after construction, through MembersInjectors.injectMembers.
     */
    private final MembersInjector<GroupFriendPresenter> membersInjector;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<FriendsModel> modelProvider;

    private final Provider<FriendsView> viewProvider;

    private final Provider<PinyinHelper> pinyinHelperProvider;

    private final Provider<SortLetterComparator> comparatorProvider;

    /**
     * Parameter order follows the presenter's constructor: error handler, model, view, pinyin
     * helper, comparator.
     */
    public GroupFriendPresenter_Factory(
            MembersInjector<GroupFriendPresenter> membersInjector,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<FriendsModel> modelProvider,
            Provider<FriendsView> viewProvider,
            Provider<PinyinHelper> pinyinHelperProvider,
            Provider<SortLetterComparator> comparatorProvider) {
        this.membersInjector = membersInjector;
        this.errorHandlerProvider = errorHandlerProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.pinyinHelperProvider = pinyinHelperProvider;
        this.comparatorProvider = comparatorProvider;
    }

    @Override
    public GroupFriendPresenter get() {
        // Each provider is asked once per call, so a new presenter gets whatever instance each
        // provider returns at that moment; the cast restores the concrete type from injectMembers.
        return (GroupFriendPresenter) MembersInjectors.injectMembers(
                membersInjector,
                new GroupFriendPresenter(
                        errorHandlerProvider.get(),
                        modelProvider.get(),
                        viewProvider.get(),
                        pinyinHelperProvider.get(),
                        comparatorProvider.get()));
    }

    /**
     * Only wraps the constructor and takes the same arguments in the same order.
     */
    public static Factory<GroupFriendPresenter> create(
            MembersInjector<GroupFriendPresenter> membersInjector,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<FriendsModel> modelProvider,
            Provider<FriendsView> viewProvider,
            Provider<PinyinHelper> pinyinHelperProvider,
            Provider<SortLetterComparator> comparatorProvider) {
        return new GroupFriendPresenter_Factory(
                membersInjector,
                errorHandlerProvider,
                modelProvider,
                viewProvider,
                pinyinHelperProvider,
                comparatorProvider);
    }
}
