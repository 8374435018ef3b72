package com.privetia.tsinghuaeclass.contract5;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;

/**
 * Callbacks that FriendPresenter invokes; refreshFriendState follows only a successful block.
 */
public interface FriendView extends IView {

    void showUserInfo(BaseJson<UserData> userJson);

    void showStyleInfo(StylesListBean styleJson);

    void openChat(String friendId);

    void refreshFriendState();
}
