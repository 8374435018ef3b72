package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;

public interface SchoolmateView extends IView {

    void onResult(Boolean bean);

    /**
     * The adapter is handed in from outside, not created by the view.
     */
    void injectComponent(SchoolmateGroupAdapter schoolmateGroupAdapter);

    void showUserInfo(UserData bean);
}
