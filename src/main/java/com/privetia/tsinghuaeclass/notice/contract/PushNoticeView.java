package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IView;

/**
 * View callback the push presenter calls once a notice is posted successfully.
 */
public interface PushNoticeView extends IView {
    void onPushSuccess();
}
