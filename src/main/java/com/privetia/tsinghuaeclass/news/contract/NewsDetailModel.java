/*
 * Declares the model contract for fetching one news item as an observable of the wrapped server
 * response.
 */
package com.privetia.tsinghuaeclass.news.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.NewsBean;

import io.reactivex.Observable;

public interface NewsDetailModel extends IModel {
   Observable<BaseJson<NewsBean>> getNewsDetail(String params);
}
