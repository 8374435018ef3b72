package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.query.contract.QueryView;

import dagger.internal.Factory;

public final class ProvidesQueryViewFactory implements Factory<QueryView> {
  private final QueryModule module;

  public ProvidesQueryViewFactory(QueryModule module) {
    this.module = module;
  }

  public static Factory<QueryView> create(QueryModule module) {
    return new ProvidesQueryViewFactory(module);
  }

  @Override
  public QueryView get() {
    // Returns the QueryView passed to QueryModule's constructor. A null there surfaces here as a
    // NullPointerException.
    QueryView result = module.getView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
