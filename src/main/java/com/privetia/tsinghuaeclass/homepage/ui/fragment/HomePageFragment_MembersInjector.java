/*
 * Dagger injector that fills a HomePageFragment's injected members from five providers held since
 * construction. injectMembers rejects null, delegates the presenter to the base fragment's
 * injector, then sets the image loader and the three detail fragments directly, calling each
 * provider's get once per injection. create is a static way to build it.
 */
package com.privetia.tsinghuaeclass.homepage.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.tsinghuaeclass.config.image.GlideImageLoaderWrapper;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.home.presenter.HomePresenter;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<GlideImageLoaderWrapper> imageLoaderProvider;
  private final Provider<EventDetailFragment> eventDetailFragmentProvider;
  private final Provider<NewsDetailFragment> newsDetailFragmentProvider;
  private final Provider<StylesDetailFragment> stylesDetailFragmentProvider;

  public HomePageFragment_MembersInjector(
      Provider<HomePresenter> presenterProvider, 
      Provider<GlideImageLoaderWrapper> imageLoaderProvider, 
      Provider<EventDetailFragment> eventDetailFragmentProvider, 
      Provider<NewsDetailFragment> newsDetailFragmentProvider, 
      Provider<StylesDetailFragment> stylesDetailFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventDetailFragmentProvider = eventDetailFragmentProvider;
    this.newsDetailFragmentProvider = newsDetailFragmentProvider;
    this.stylesDetailFragmentProvider = stylesDetailFragmentProvider;
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base fragment, so the base fragment's injector sets it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.imageLoader = imageLoaderProvider.get();
    instance.eventDetailFragment = eventDetailFragmentProvider.get();
    instance.newsDetailFragment = newsDetailFragmentProvider.get();
    instance.stylesDetailFragment = stylesDetailFragmentProvider.get();
  }

  /**
   * Static wrapper around the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<HomePresenter> presenterProvider, 
      Provider<GlideImageLoaderWrapper> imageLoaderProvider, 
      Provider<EventDetailFragment> eventDetailFragmentProvider, 
      Provider<NewsDetailFragment> newsDetailFragmentProvider, 
      Provider<StylesDetailFragment> stylesDetailFragmentProvider) {
    return new HomePageFragment_MembersInjector(
        presenterProvider, 
        imageLoaderProvider, 
        eventDetailFragmentProvider, 
        newsDetailFragmentProvider, 
        stylesDetailFragmentProvider);
  }
}
