/*
 * View callbacks for the outcomes of the auto-audit, membership and destroy requests, plus showing
 * and hiding progress.
 */
package com.privetia.tsinghuaeclass.group.api;

import com.privetia.basemodule.mvp.IView;

public interface GroupView extends IView {
    void onAutoAuditSet(int type);
    void onMembershipChanged();
    void onDestroyed();
    void showProgress();
    void hideProgress();
}
