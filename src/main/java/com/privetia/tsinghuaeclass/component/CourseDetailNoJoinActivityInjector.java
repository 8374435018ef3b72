/*
 * Declares how a component injects dependencies into a CourseDetailNoJoinActivity instance.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.course.ui.CourseDetailNoJoinActivity;

public interface CourseDetailNoJoinActivityInjector {

    void inject(CourseDetailNoJoinActivity activity);
}
