/*
 * View contract whose showUpdatedValue receives the new value after a successful update.
 */
package com.privetia.tsinghuaeclass.setting.contract;

import com.privetia.basemodule.mvp.IView;

public interface UserInfoView extends IView {
    void showUpdatedValue(String value);
}
