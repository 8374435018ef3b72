package com.privetia.tsinghuaeclass.contract5;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.styles.adapter.StylesAdapter;

/**
 * StylesPresenter calls setAdapter only when the first refresh result creates the adapter.
 */
public interface StylesView extends IView {

    void setAdapter(StylesAdapter adapter);

    void setEmptyState(boolean isEmpty);

    void onItemsInserted(int position);

    void finishRefresh();

    void onNoMoreData();
}
