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
     * through setGroupAdapter.
     */
    void setMyGroupAdapter(GroupListAdapter groupListAdapter);

    void setGroupAdapter(UserListAdapter groupListAdapter);

    void showCount(int size);

    void hideLoading();

    void noMoreData();

    void finishLoadMore();

    void showUserInfo(UserData bean);
}
