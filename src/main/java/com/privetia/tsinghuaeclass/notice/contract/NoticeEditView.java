package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IView;

import b.b.a.b_2;

/**
 * pushNotice hands over the notice text along with the target group's id and name.
 */
public interface NoticeEditView extends IView {
    void showProgress();

    void hideProgress();

    void pushNotice(String content, String groupId, String groupName);

    b_2 getPresenter();
}
