/*
 * Resolves NewsDetailModel by drawing a NewsDetailModelImpl from the Provider and passing it
 * through NoticeModule.bindPresenter, which returns it unchanged as the interface type.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.news.contract.NewsDetailModel;
import com.privetia.tsinghuaeclass.news.model.NewsDetailModelImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewsDetailModelFactory
		implements Factory<NewsDetailModel> {
	private final NoticeModule module;
	
	/**
	 * Consulted on each get; the factory caches nothing, so sharing an instance rests with this
	 * provider.
	 */
	private final Provider<NewsDetailModelImpl> provider;
	
  public ProvideNewsDetailModelFactory(NoticeModule module, Provider<NewsDetailModelImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

  @Override
  public NewsDetailModel get() {
		// Null is rejected with NullPointerException.
		return Preconditions.checkNotNull(module.bindPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailModel> create(NoticeModule module, Provider<NewsDetailModelImpl> provider) {
		return new ProvideNewsDetailModelFactory(module, provider);
	}
}
