/*
 * Declares schoolmate screen callbacks: a boolean result, the group adapter, error text and one
 * user's details.
 */
package com.privetia.tsinghuaeclass.contract4;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;

public interface SchoolmateView extends IView {

    void onResult(Boolean bean);

    void setAdapter(SchoolmateGroupAdapter schoolmateGroupAdapter);

    /**
     * Defaults to IView's showMessage, so an implementer can show errors without overriding this.
     */
    default void showError(String msg) {
        showMessage(msg);
    }

    void showUserInfo(UserData bean);
}
