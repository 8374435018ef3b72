/*
 * Supplies the NoticeListView stored in PresenterModule2, read through getRepository on each
 * get(). The module keeps the view in a final field set at construction, so every call returns
 * that same object, or throws a NullPointerException if it was null.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;
import dagger.internal.Factory;

public final class ProvideNoticeListViewFactory implements Factory<NoticeListView> {
  private final PresenterModule2 module;

  public ProvideNoticeListViewFactory(PresenterModule2 module) {
    this.module = module;
  }

  public static Factory<NoticeListView> create(PresenterModule2 module) {
    return new ProvideNoticeListViewFactory(module);
  }

  @Override
  public NoticeListView get() {
    return checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
