package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.mygroup.ui.adapter.GroupListAdapter;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.UserListAdapter;

public interface GroupView extends IView {
    void showLoading();

    void onResult(Boolean bean);

    /**
     * Two adapters are set separately: the group list through setMyGroupAdapter, the user list
     * through setUserAdapter.
     */
    void setMyGroupAdapter(GroupListAdapter groupListAdapter);

    void setUserAdapter(UserListAdapter userListAdapter);

    void onItemsInserted(int position);

    void hideLoading();

    void noMoreData();

    void finishRefresh();

    void showUserInfo(UserData bean);
}
