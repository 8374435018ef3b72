/*
 * Declares the hook a component uses to fill a CourseActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.course.ui.CourseActivity;

public interface CourseActivityInjector {
    void inject(CourseActivity activity);
}
