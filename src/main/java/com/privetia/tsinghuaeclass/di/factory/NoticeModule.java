/*
 * Stores a NewsDetailView and supplies it and a NewsDetailModelImpl as NewsDetailModel to
 * ProvideNewsDetailViewFactory and ProvideNewsDetailModelFactory.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;
import com.privetia.tsinghuaeclass.news.model.NewsDetailModelImpl;

public class NoticeModule {
    private final NewsDetailView module;

    public NoticeModule(NewsDetailView module) {
        this.module = module;
    }

    NewsDetailView getModule() {
        return module;
    }

    /**
     * Passes the argument through unchanged as the interface type.
     */
    NewsDetailModel bindPresenter(NewsDetailModelImpl newsDetailModel) {
        return newsDetailModel;
    }
}
