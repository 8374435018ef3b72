/*
 * Declares one inject method taking a SchoolmateDetail2Fragment, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetail2Fragment;

public interface SchoolmateDetail2Component2 {

    void inject(SchoolmateDetail2Fragment fragment) ;

}
