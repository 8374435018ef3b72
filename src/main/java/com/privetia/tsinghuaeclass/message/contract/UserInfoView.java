package com.privetia.tsinghuaeclass.message.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.UserData;

public interface UserInfoView extends IView {
    void showUserInfo(BaseJson<UserData> userData);
    /**
     * The request handled: its position in the list, then the state it now has.
     */
    void  onRequestHandled(int position, int state);

    void showError(String msg);
}
