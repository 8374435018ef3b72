/*
 * Each of the three public entry points picks a permission set and passes it to request. request
 * subscribes to RxPermissions and maps its single result to the callback, while errors in the
 * stream go to the RxErrorHandler instead of the callback.
 */
package com.privetia.basemodule.util;

import android.Manifest;

import com.privetia.basemodule.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for runtime permissions and tells the callback whether all were granted.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Reading and writing the external storage.
     */
    public static void requestStoragePermission(PermissionCallback callback, RxPermissions rxPermissions, IView view, RxErrorHandler errorHandler) {
        // WRITE_EXTERNAL_STORAGE is in both this set and the camera set, so if it was already
        // granted through one, only the other permission is still asked for.
        request(callback, rxPermissions, errorHandler, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The camera, and the storage its pictures go to.
     */
    public static void requestCameraPermission(PermissionCallback callback, RxPermissions rxPermissions, IView view, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Placing a phone call.
     */
    public static void requestPermission(PermissionCallback callback, RxPermissions rxPermissions, IView view, RxErrorHandler errorHandler) {
        request(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }

    private static void request(final PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        // RxPermissions.request emits one Boolean for the whole set, true only when every
        // permission is granted, so a single denial out of two makes onDenied run.
        // ErrorHandleSubscriber routes onError to errorHandler, so neither callback method runs
        // when the request fails.
        rxPermissions.request(permissions).subscribe(new ErrorHandleSubscriber<Boolean>(errorHandler) {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        });
    }
}
