/*
 * Implements Dagger's MembersInjector for StylesDetailFragment. It fills the presenter through
 * BaseFragment's own injector and sets imageLoader from its provider. Each injectMembers call asks
 * both providers again, so what each field receives depends on how those providers are scoped.
 */
package com.privetia.tsinghuaeclass.styles.ui.fragment;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.presenter4.FriendPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StylesDetailFragment_MembersInjector implements MembersInjector<StylesDetailFragment> {
  private final Provider<FriendPresenter> presenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  public StylesDetailFragment_MembersInjector(
      Provider<FriendPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<StylesDetailFragment> create(
      Provider<FriendPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider) {
    return new StylesDetailFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(StylesDetailFragment instance) {
    // Null is rejected before either field is touched, so the error names the injection target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared on BaseFragment, so its assignment goes through
    // BaseFragment_MembersInjector with the same provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.imageLoader = imageLoaderProvider.get();
  }
}
