/*
 * Declares the network calls for group notices: each takes one signed parameter string and returns
 * an Observable, one to delete a notice and one to fetch the list.
 */
package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface NoticeListModel extends IModel {
    Observable<StateJson> deleteGroupNotice(String signParams);

    Observable<BaseListBean<AnnouncementBean>> getGroupNotices(String signParams);
}
