/*
 * Keeps the LivingListView given at construction for getComponent and exposes LivingListModelImpl
 * as LivingListModel. RepositoryFactory calls bind while supplying the model.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingListModel;
import com.privetia.tsinghuaeclass.live.contract.LivingListView;
import com.privetia.tsinghuaeclass.live.model.LivingListModelImpl;

public class RepositoryBinder
{
  /**
   * Set once in the constructor and returned unchanged.
   */
  private final LivingListView component;

  public RepositoryBinder(LivingListView paramLivingListView)
  {
    this.component = paramLivingListView;
  }

  // Exposes the implementation under its interface type.
  LivingListModel bind(LivingListModelImpl paramLivingListModelImpl)
  {
    return paramLivingListModelImpl;
  }

  LivingListView getComponent()
  {
    return this.component;
  }
}
