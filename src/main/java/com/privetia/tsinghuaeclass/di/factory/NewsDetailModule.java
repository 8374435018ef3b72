/*
 * Stores the NewsListView given at construction for getView and builds a new NewsDetailFragment on
 * each provideFragment call. Through bindPresenter it exposes a NewsListModelImpl as NewsListModel
 * without wrapping it.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.news.contract.NewsListModel;
import com.privetia.tsinghuaeclass.news.contract.NewsListView;
import com.privetia.tsinghuaeclass.news.model.NewsListModelImpl;

public class NewsDetailModule {

    private final NewsListView view;

    public NewsDetailModule(NewsListView view) {
        this.view = view;
    }

    NewsListView getView() {
        return view;
    }

    NewsDetailFragment provideFragment() {
        return new NewsDetailFragment();
    }

    NewsListModel bindPresenter(NewsListModelImpl presenter) {
        return presenter;
    }

}
