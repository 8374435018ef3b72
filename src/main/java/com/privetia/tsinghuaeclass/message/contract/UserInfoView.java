package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;

public interface UserInfoView extends IView {
    void showUserInfo(BaseJson<UserData> userData);
    /**
     * Argument order is the apply count first, then the friend count.
     */
    void  showCounts(int applyCount, int friendNum);
}
