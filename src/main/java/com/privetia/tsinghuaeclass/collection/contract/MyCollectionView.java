/*
 * Lists the callbacks the collection presenter makes on its screen: paging signals, empty and
 * refresh states, handing over the adapter once, and showing a fetched course, event or live
 * session.
 */
package com.privetia.tsinghuaeclass.collection.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.myCollection.ui.adapter.CollectionAdapter;

public interface MyCollectionView extends IView {

    void showNoMore();

    void onItemsInserted(int positionStart);

    void showCourse(CourseData courseData);

    void showActivity(EventBean eventBean);

    void showLiving(LivingData livingData);

    void showAdapter(CollectionAdapter adapter);

    void finishRefresh();

    void showEmpty();
}
