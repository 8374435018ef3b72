/*
 * Declares the screen callbacks the live list presenter uses to attach its adapter, scroll, end a
 * refresh and show the empty or no-more-data states.
 */
package com.privetia.tsinghuaeclass.live.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.myliving.ui.adapter.LivingItemAdapter;

public interface LivingListView extends IView {
    void showNoMoreData();

    void scrollToPosition(int pos);

    void setAdapter(LivingItemAdapter adapter);

    void showEmptyView(boolean show);

    void finishRefresh();
}
