/*
 * Keeps the HomeView passed to its constructor and provides objects for injection: a HomeModel
 * exposed as ApiService, new EventDetailFragment, StylesDetailFragment and NewsDetailFragment
 * instances, and a new GlideImageLoaderWrapper. Every provide method builds a fresh object per
 * call and stores nothing, so the view is the only shared state.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.config.image.GlideImageLoaderWrapper;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.contract2.HomeView;
import com.privetia.tsinghuaeclass.home.model.HomeModel;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

public class ImageModule {

  private final HomeView view;

  HomeView getView() {
    return view;
  }

  public ImageModule(HomeView view) {
    this.view = view;
  }

  /**
   * Returns the same object, only typed as the ApiService interface.
   */
  ApiService bindPresenter(HomeModel presenter) {
    return presenter;
  }

  EventDetailFragment provideEventDetailFragment(){
    return new EventDetailFragment();
  };

  StylesDetailFragment provideStylesDetailFragment(){
    return new StylesDetailFragment();
  };

  NewsDetailFragment provideNewsDetailFragment(){
    return new NewsDetailFragment();
  };

  GlideImageLoaderWrapper provideGlideImageLoader(){
    return new GlideImageLoaderWrapper();
  };

}
