/*
 * Fills the injectable fields of a MyCollectionActivity from four Dagger providers: the presenter
 * and the event, news and styles detail fragments. The static create factory only wraps the
 * constructor, which keeps the providers. Each injectMembers call asks every provider once for a
 * value and writes it directly into the activity's fields. Those fields must therefore stay
 * non-private.
 */
package com.privetia.tsinghuaeclass.myCollection.ui;

import com.privetia.tsinghuaeclass.collection.presenter.MyCollectionPresenter;
import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import com.privetia.tsinghuaeclass.news.ui.NewsDetailFragment;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivityMembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionPresenter> presenterProvider;

  private final Provider<EventDetailFragment> eventDetailFragmentProvider;

  private final Provider<NewsDetailFragment> newsDetailFragmentProvider;

  private final Provider<StylesDetailFragment> stylesDetailFragmentProvider;

  public MyCollectionActivityMembersInjector(
      Provider<MyCollectionPresenter> presenterProvider,
      Provider<EventDetailFragment> eventDetailFragmentProvider,
      Provider<NewsDetailFragment> newsDetailFragmentProvider,
      Provider<StylesDetailFragment> stylesDetailFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.eventDetailFragmentProvider = eventDetailFragmentProvider;
    this.newsDetailFragmentProvider = newsDetailFragmentProvider;
    this.stylesDetailFragmentProvider = stylesDetailFragmentProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<MyCollectionPresenter> presenterProvider,
      Provider<EventDetailFragment> eventDetailFragmentProvider,
      Provider<NewsDetailFragment> newsDetailFragmentProvider,
      Provider<StylesDetailFragment> stylesDetailFragmentProvider) {
    return new MyCollectionActivityMembersInjector(
        presenterProvider,
        eventDetailFragmentProvider,
        newsDetailFragmentProvider,
        stylesDetailFragmentProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    // A null target fails fast with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, one get() per provider per call. Each provider's own
    // scoping decides whether repeated injections receive the same object or a new one.
    instance.presenter = presenterProvider.get();
    instance.eventDetailFragment = eventDetailFragmentProvider.get();
    instance.newsDetailFragment = newsDetailFragmentProvider.get();
    instance.stylesDetailFragment = stylesDetailFragmentProvider.get();
  }
}
