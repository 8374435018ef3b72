package com.privetia.tsinghuaeclass.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.event.ui.adapter.EventAdapter;

/**
 * Callbacks driven by AlumniActivityPresenter. showEvents is called once per presenter, on
 * the first refresh load.
 */
public interface AlumniActivityView extends IView {

    void showEvents(EventAdapter adapter);

    void scrollTo(int position);

    void setEmptyState(boolean isEmpty);

    void finishRefresh();

    void showNoMoreData();

    void onSignUpSuccess();
}
