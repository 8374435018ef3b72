/*
 * View contract for a course list that receives its adapter and is told of inserts, refresh end,
 * exhausted data and emptiness.
 */
package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseAdapter;

public interface CourseView extends IView {
    void onItemsInserted(int position);
    void finishRefresh();
    void showNoMoreData();

    void showEmptyState(boolean empty);
    void setCourseAdapter(CourseAdapter adapter);
}
