package com.privetia.tsinghuaeclass.contract5;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.bean.UserData;

/**
 * Callbacks that FriendPresenter invokes; onFriendRequestSent follows only a sent friend request.
 */
public interface FriendView extends IView {

    void showUserInfo(BaseJson<UserData> userJson);

    void showStyleInfo(StylesListBean styleJson);

    void openChat(String friendId);

    void onFriendRequestSent();
}
