/*
 * Injects PublishAnnouncementFragment by handing its single PushNoticePresenter provider to the
 * base-fragment injector. A null fragment is rejected first.
 */
package com.privetia.tsinghuaeclass.im.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.notice.presenter.PushNoticePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishAnnouncementFragment_MembersInjector implements MembersInjector<PublishAnnouncementFragment> {

    private final Provider<PushNoticePresenter> presenterProvider;

    public PublishAnnouncementFragment_MembersInjector(Provider<PushNoticePresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;

    }

    public static MembersInjector<PublishAnnouncementFragment> create(Provider<PushNoticePresenter> presenterProvider) {

        return new PublishAnnouncementFragment_MembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(PublishAnnouncementFragment instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The presenter field is set through BaseFragment_MembersInjector rather than here.
        BaseFragment_MembersInjector.injectPresenter(instance,presenterProvider);

    }


}
