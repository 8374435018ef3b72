package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseDocAdapter;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseEvaAdapter;

/**
 * View for group, documents and evaluations. onLoadStart, onLoadEnd and onLoadFailed report load
 * progress.
 */
public interface GroupView extends IView {
    void showMyGroup(MyGroupBean myGroupBean);

    void setGroupListener(CourseDocAdapter adapter);

    void setCourseUiListener(CourseEvaAdapter adapter);

    void onLoadStart();

    void onLoadEnd();

    void onLoadFailed();
}
