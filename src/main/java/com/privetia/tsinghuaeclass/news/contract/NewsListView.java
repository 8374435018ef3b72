/*
 * Declares the callbacks the news list presenter uses to install its adapter, report appended
 * rows, end a pull refresh, signal the last page and toggle the empty state.
 */
package com.privetia.tsinghuaeclass.news.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.news.ui.adapter.NewsAdapter;

public interface NewsListView extends IView {

    void finishRefresh();


    void showNoMoreData();

    void onItemsInserted(int position);

    void setAdapter(NewsAdapter adapter);

    void showEmptyState(boolean showEmpty);
}
