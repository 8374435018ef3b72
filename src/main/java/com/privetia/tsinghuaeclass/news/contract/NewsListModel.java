/*
 * Declares the list model contract: fetching a page of news and sending a collection-state change,
 * each taking one parameter string and returning an observable.
 */
package com.privetia.tsinghuaeclass.news.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface NewsListModel extends IModel {
   Observable<BaseListBean<NewsBean>> getNews(String params);

   Observable<StateJson> setCollection(String params);
}
