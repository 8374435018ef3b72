package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseDocAdapter;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseEvaAdapter;

/**
 * View of a joined course: its group, its documents and evaluations or their empty states, and
 * the end of its sign-up.
 */
public interface GroupView extends IView {
    void showMyGroup(MyGroupBean myGroupBean);

    void setDocAdapter(CourseDocAdapter adapter);

    void setEvaluateAdapter(CourseEvaAdapter adapter);

    void showNoEvaluates();

    void showNoDocuments();

    void onSignUpCancelled();
}
