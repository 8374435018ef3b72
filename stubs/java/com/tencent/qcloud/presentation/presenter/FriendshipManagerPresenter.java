/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: pending friend requests. The IM cloud is not rebuilt, so there is never a
 * new one.
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

public class FriendshipManagerPresenter {
    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    public void getFriendshipLastMessage() {
        view.onGetFriendshipLastMessage(null, 0);
    }
}
