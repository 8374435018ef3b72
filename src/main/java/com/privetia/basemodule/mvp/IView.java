/*
 * Default behaviour for every view: loading and retry do nothing, and both message methods show a
 * short toast through ToastUtils using the application context.
 */
package com.privetia.basemodule.mvp;

import com.privetia.basemodule.util.ToastUtils;

/**
 * What every presenter may ask of its view. A view that shows no loading state keeps the empty
 * defaults; messages are toasted unless the view shows them itself.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    default void showToast(String message) {
        ToastUtils.showToast(message);
    }

    default void onRetry() {
    }
}
