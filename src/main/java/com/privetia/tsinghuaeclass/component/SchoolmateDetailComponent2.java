/*
 * Declares one inject method taking a SchoolmateDetailFragment, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;

public interface SchoolmateDetailComponent2 {

    void inject(SchoolmateDetailFragment fragment);

}
