/*
 * Fills GroupChatActivity's presenter and applyGroupFragment fields from the two providers it was
 * built with. create is a static factory with the same effect as the constructor. injectMembers
 * rejects a null activity, then asks each provider for a value on every call.
 */
package com.privetia.tsinghuaeclass.im.ui;

import com.privetia.tsinghuaeclass.notice.presenter.NoticeListPresenter;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for GroupChatActivity. It sets presenter and applyGroupFragment from
 * the two providers.
 */
public final class GroupChatActivity_MembersInjector implements MembersInjector<GroupChatActivity> {

    private final Provider<NoticeListPresenter> chatPresenterProvider;

    private final Provider<ApplyGroupFragment> applyGroupFragmentProvider;

    public GroupChatActivity_MembersInjector(Provider<NoticeListPresenter> chatPresenterProvider,
                                             Provider<ApplyGroupFragment> applyGroupFragmentProvider) {

        this.chatPresenterProvider = chatPresenterProvider;

        this.applyGroupFragmentProvider = applyGroupFragmentProvider;

    }

    public static MembersInjector<GroupChatActivity> create(Provider<NoticeListPresenter> chatPresenterProvider,
                                                            Provider<ApplyGroupFragment> applyGroupFragmentProvider) {

        return new GroupChatActivity_MembersInjector(chatPresenterProvider, applyGroupFragmentProvider);

    }


    @Override
    public void injectMembers(GroupChatActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Each injection asks the provider again, so the providers' scoping decides whether two
        // activities share a presenter.
        instance.presenter = chatPresenterProvider.get();

        instance.applyGroupFragment = applyGroupFragmentProvider.get();

    }


}
