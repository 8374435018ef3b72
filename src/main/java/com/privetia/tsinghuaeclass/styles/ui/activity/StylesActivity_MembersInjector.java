/*
 * Implements Dagger's MembersInjector for StylesActivity, filling its presenter and detailFragment
 * fields from two providers. The providers are kept from construction, so each injectMembers call
 * asks both of them again; whether that returns a new object depends on how they are scoped.
 */
package com.privetia.tsinghuaeclass.styles.ui.activity;

import com.privetia.tsinghuaeclass.presenter4.StylesPresenter;
import com.privetia.tsinghuaeclass.styles.ui.fragment.StylesDetailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StylesActivity_MembersInjector implements MembersInjector<StylesActivity> {
  private final Provider<StylesPresenter> presenterProvider;

  private final Provider<StylesDetailFragment> detailFragmentProvider;

  public StylesActivity_MembersInjector(
      Provider<StylesPresenter> presenterProvider,
      Provider<StylesDetailFragment> detailFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.detailFragmentProvider = detailFragmentProvider;
  }

  public static MembersInjector<StylesActivity> create(
      Provider<StylesPresenter> presenterProvider,
      Provider<StylesDetailFragment> detailFragmentProvider) {
    return new StylesActivity_MembersInjector(presenterProvider, detailFragmentProvider);
  }

  @Override
  public void injectMembers(StylesActivity instance) {
    // Null is rejected up front, so the failure message names the injection instead of surfacing
    // as a failed field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.detailFragment = detailFragmentProvider.get();
  }
}
