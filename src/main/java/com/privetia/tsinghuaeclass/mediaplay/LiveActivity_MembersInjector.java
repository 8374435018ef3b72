/*
 * Copies a MediaPlayPresenter and an ImageLoader3 from two Dagger providers into the matching
 * fields of a LiveActivity. The providers are stored at construction and read only inside
 * injectMembers, so nothing is obtained until an activity is injected. The fields are set by
 * direct assignment, which needs them to be non-private and in this package.
 */
package com.privetia.tsinghuaeclass.mediaplay;

import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.mediaplay.presenter.MediaPlayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the two injected fields of LiveActivity from their providers.
 */
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<MediaPlayPresenter> presenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  public LiveActivity_MembersInjector(
      Provider<MediaPlayPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface that Dagger
   * components hold.
   */
  public static MembersInjector<LiveActivity> create(
      Provider<MediaPlayPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    return new LiveActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again. Whether the same object comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
