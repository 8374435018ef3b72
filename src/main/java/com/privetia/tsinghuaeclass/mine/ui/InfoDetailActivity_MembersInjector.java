package com.privetia.tsinghuaeclass.mine.ui;

import com.privetia.basemodule.imageloader.ImageLoader;
import com.privetia.tsinghuaeclass.presenter3.ProfilePresenter;

/**
 * Fills InfoDetailActivity's injected fields from the four providers given to create. Every
 * injection calls get() on each provider afresh.
 */
public final class InfoDetailActivity_MembersInjector implements c.a_2<InfoDetailActivity> {
  private final d.a.a_2<ProfilePresenter> dataProvider;

  private final d.a.a_2<ImageLoader> preferencesProvider;

  private final d.a.a_2<InfoUpdateFragment> updateFragmentProvider;

  private final d.a.a_2<b.b.a.b_2> imageLoaderProvider;

  public InfoDetailActivity_MembersInjector(d.a.a_2<ProfilePresenter> dataProvider,
      d.a.a_2<ImageLoader> preferencesProvider, d.a.a_2<InfoUpdateFragment> updateFragmentProvider,
      d.a.a_2<b.b.a.b_2> imageLoaderProvider) {
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.updateFragmentProvider = updateFragmentProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static c.a_2<InfoDetailActivity> create(
      d.a.a_2<ProfilePresenter> dataProvider, d.a.a_2<ImageLoader> preferencesProvider,
      d.a.a_2<InfoUpdateFragment> updateFragmentProvider,
      d.a.a_2<b.b.a.b_2> imageLoaderProvider) {
    return new InfoDetailActivity_MembersInjector(
        dataProvider, preferencesProvider, updateFragmentProvider, imageLoaderProvider);
  }

  @Override
  public void a(InfoDetailActivity instance) {
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = dataProvider.get();
    instance.userImageLoader = preferencesProvider.get();
    instance.infoUpdateFragment = updateFragmentProvider.get();
    instance.lifecycleProvider = imageLoaderProvider.get();
    // preferencesProvider is asked twice. Whether userImageLoader and headImageLoader end up
    // holding the same object depends on that provider's scope.
    instance.headImageLoader = preferencesProvider.get();
  }
}
