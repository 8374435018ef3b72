/*
 * Declares the single inject entry point that fills a GroupUserInfoActivity's dependencies.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity;

/**
 * Description:<群成员信息页Injector><br>
 */
public interface GroupUserInfoInjector {
  void inject(GroupUserInfoActivity GroupUserInfoActivity);
}
