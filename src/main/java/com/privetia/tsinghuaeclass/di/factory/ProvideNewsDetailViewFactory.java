/*
 * Hands out the NewsDetailView held by a NoticeModule via Dagger's Factory interface; each get
 * returns the object given to the module's constructor.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewsDetailViewFactory
		implements Factory<NewsDetailView> {
	private final NoticeModule module;
	
  public ProvideNewsDetailViewFactory(NoticeModule module) {
		this.module = module;
	}

  @Override
  public NewsDetailView get() {
		// Throws NullPointerException here if that stored view is null.
		return Preconditions.checkNotNull(module.getModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailView> create(NoticeModule module) {
		return new ProvideNewsDetailViewFactory(module);
	}
}
