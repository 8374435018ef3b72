/*
 * Stores the GroupView passed in and supplies it, a GroupServiceImpl exposed through GroupService,
 * and new PublishAnnouncementFragment and GroupInfoDetailFragment instances to
 * ProvideGroupViewFactory, ProvideGroupServiceFactory and the two fragment factories.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.group.api.GroupService;
import com.privetia.tsinghuaeclass.group.api.GroupView;
import com.privetia.tsinghuaeclass.group.remote.GroupServiceImpl;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

/**
 * 圈子信息Fragment依赖注入类
 */
public class FragmentModule {

    private final GroupView module;

    public FragmentModule(GroupView module) {
        this.module = module;
    }

    GroupView getModule() {
        return module;
    }

    /**
     * Returns the same object it receives, only widened to the interface type.
     */
    GroupService bindPresenter(GroupServiceImpl groupService) {
        return groupService;
    }

    PublishAnnouncementFragment providePublishAnnouncementFragment() {
        return new PublishAnnouncementFragment();
    }

    GroupInfoDetailFragment provideGroupInfoDetailFragment() {
        return new GroupInfoDetailFragment();
    }

}
