/*
 * Declares how a component injects dependencies into a CourseDetailJoinedActivity instance.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.course.ui.CourseDetailJoinedActivity;

public interface CourseDetailJoinedActivityInjector {

    void inject(CourseDetailJoinedActivity activity);

}
