/*
 * Declares the single inject method that fills a MyGroupActivity's dependencies.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.mygroup.ui.MyGroupActivity;

/**
 * Description:<我的群组Injector><br>
 */
public interface MyGroupInjector {
  void inject(MyGroupActivity myNoticeActivity);
}
