/*
 * Declares the single injection entry point for LeaveActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.course.ui.LeaveActivity;

public interface LeaveActivityInjector {

    void inject(LeaveActivity activity);
}
