package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseAdapter;

/**
 * View contract for the course list: content, empty and loading states.
 */
public interface CourseView extends IView {
    void setTabIndex(int index);
    void showContent();
    void showEmpty();

    void setLoading(boolean b);
    void setCourseAdapter(CourseAdapter adapter);
}
