/*
 * Declares the callbacks a friends presenter drives on its screen: installing the list adapter,
 * page state after a load, one user's details, and an empty list.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;

public interface FriendsView extends IView {
    void setAdapter(FriendsAdapter friendsAdapter);

    void showPageState(boolean needCheck, int page, int size);

    void showUserInfo(UserData bean);

    void showEmptyView();
}
