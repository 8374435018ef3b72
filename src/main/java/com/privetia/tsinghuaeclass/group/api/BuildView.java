/*
 * A view contract for storage permission results, access to RxPermissions, and a notice that the
 * build was updated.
 */
package com.privetia.tsinghuaeclass.group.api;

import com.privetia.basemodule.mvp.IView;

public interface BuildView extends IView {
    void onPermissionDenied();
    void onPermissionGranted();
    com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();
    void onBuildUpdated();
}
