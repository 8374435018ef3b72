package com.privetia.tsinghuaeclass.notice.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.message.adapter.AnnouncementAdapter;

/**
 * View contract for the notice list: the presenter hands it the adapter it builds, or asks for the
 * empty state.
 */
public interface NoticeListView extends IView {
    void setAdapter(AnnouncementAdapter adapter);

    void showEmpty();
}
