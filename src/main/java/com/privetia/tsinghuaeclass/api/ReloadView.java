/*
 * View contract with one callback, fired once a leave is submitted.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;

public interface ReloadView extends IView {
    void onLeaveSubmitted();
}
