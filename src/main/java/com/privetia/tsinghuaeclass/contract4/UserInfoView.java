/*
 * Declares profile screen callbacks: user details, a paired loading show and hide, and notices
 * after adding a friend or unblocking.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;

public interface UserInfoView extends IView {
    void showUserInfo(UserData result);

    void showLoading();

    void hideLoading();

    void onAddFriendSuccess();

    void onUnblockSuccess();
}
