/*
 * Declares the single view callback that receives one news item to display.
 */
package com.privetia.tsinghuaeclass.news.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.NewsBean;

public interface NewsDetailView extends IView {

    void showNewsDetail(NewsBean newsBean);
}
