/*
 * Declares the single inject entry point that fills a GroupInfoDetailFragment's dependencies.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

/**
 * Description:<班级群-群资料 Injector><br>
 */
public interface GroupInfoDetailInjector {
  void inject(GroupInfoDetailFragment GroupInfoDetailActivity);
}
