/*
 * Produces a NoticeListModel backed by NoticeListModelImpl. get() fetches an instance from the
 * provider, runs it through PresenterModule2.bindPresenter, which returns its argument unchanged,
 * and returns that instance after a null check.
 */
package com.privetia.tsinghuaeclass.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.privetia.tsinghuaeclass.im.model.NoticeListModelImpl;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;
import dagger.internal.Factory;

public final class BindNoticeListModelFactory implements Factory<NoticeListModel> {
  private final PresenterModule2 module;

  private final javax.inject.Provider<NoticeListModelImpl> provider;

  public BindNoticeListModelFactory(PresenterModule2 module, javax.inject.Provider<NoticeListModelImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static Factory<NoticeListModel> create(PresenterModule2 module,
      javax.inject.Provider<NoticeListModelImpl> provider) {
    return new BindNoticeListModelFactory(module, provider);
  }

  @Override
  public NoticeListModel get() {
    NoticeListModelImpl model = provider.get();
    module.bindPresenter(model);
    // A null instance passes through bindPresenter untouched and is rejected here with a
    // NullPointerException.
    return checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }
}
