package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IView;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * pushNotice hands over the notice text along with the target group's id and name.
 */
public interface NoticeEditView extends IView {
    void showProgress();

    void hideProgress();

    void pushNotice(String content, String groupId, String groupName);

    RxPermissions getRxPermissions();

    void onPermissionGranted();

    void onPermissionDenied();
}
