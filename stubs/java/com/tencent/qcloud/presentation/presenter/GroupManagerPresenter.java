/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: pending group requests. The IM cloud is not rebuilt, so there is never a
 * new one.
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

public class GroupManagerPresenter {
    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    public void getGroupManageLastMessage() {
        view.onGetGroupManageLastMessage(null, 0);
    }
}
