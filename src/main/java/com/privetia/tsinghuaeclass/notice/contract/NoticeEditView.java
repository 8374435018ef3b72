package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IView;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * onGroupInfoUpdated hands over the group's new name, theme and picture.
 */
public interface NoticeEditView extends IView {
    void showProgress();

    void hideProgress();

    void onGroupInfoUpdated(String groupName, String groupTheme, String groupPicPath);

    RxPermissions getRxPermissions();

    void onPermissionGranted();

    void onPermissionDenied();
}
