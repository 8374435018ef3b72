/*
 * Holds the NoticeListView given at construction, which ProvideNoticeListViewFactory reads back.
 * It exposes a NoticeListModelImpl as a NoticeListModel for BindNoticeListModelFactory and creates
 * ApplyGroupFragment instances for ProvideApplyGroupFragmentFactory2.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.im.model.NoticeListModelImpl;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;

public class PresenterModule2 {

    private final NoticeListView repository;

    public PresenterModule2(NoticeListView view) {
        this.repository = view;
    }

    NoticeListModel bindPresenter(NoticeListModelImpl model) {
        return model;
    }

    /**
     * 提供给Component 是ApplyGroupFragment
     * 可以看出PresenterModule中提供Fragment的实例
     */
    ApplyGroupFragment provideApplyGroupFragment(){
        // A new fragment is built on every call, and nothing is cached in the module.
        return new ApplyGroupFragment();
    }

    NoticeListView getRepository() {
        return repository;
    }
}
