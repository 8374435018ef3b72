/*
 * Declares one inject method taking an EditGroupInfoActivity, for implementations to fill.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mygroup.ui.EditGroupInfoActivity;

public interface EditGroupInfoComponent2 {

    void inject(EditGroupInfoActivity activity) ;

}
