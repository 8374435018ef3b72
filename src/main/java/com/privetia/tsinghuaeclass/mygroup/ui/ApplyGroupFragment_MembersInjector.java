/*
 * Supplies an ApplyGroupFragment with its dependencies from four providers held since
 * construction. A caller builds the injector once through create or the constructor, then calls
 * injectMembers on each fragment instance. The presenter is set through the base fragment's
 * injector, while the image loader and the two fragment fields are assigned directly from their
 * providers.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import com.privetia.basemodule.application.BaseFragment_MembersInjector;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.tsinghuaeclass.build.presenter.GroupPresenter;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplyGroupFragment_MembersInjector implements MembersInjector<ApplyGroupFragment> {
  /**
   * This provider is passed as a whole to BaseFragment_MembersInjector.injectPresenter rather than
   * being read here with get.
   */
  private final Provider<GroupPresenter> presenterProvider;

  private final Provider<ImageLoader3> imageLoaderProvider;

  private final Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider;

  private final Provider<PublishAnnouncementFragment> publishAnnouncementFragmentProvider;

  public ApplyGroupFragment_MembersInjector(
      Provider<GroupPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider,
      Provider<PublishAnnouncementFragment> publishAnnouncementFragmentProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.groupInfoDetailFragmentProvider = groupInfoDetailFragmentProvider;
    this.publishAnnouncementFragmentProvider = publishAnnouncementFragmentProvider;
  }

  /**
   * Static factory that only forwards its four providers, in the same order, to the constructor
   * and returns the result as the MembersInjector interface.
   */
  public static MembersInjector<ApplyGroupFragment> create(
      Provider<GroupPresenter> presenterProvider,
      Provider<ImageLoader3> imageLoaderProvider,
      Provider<GroupInfoDetailFragment> groupInfoDetailFragmentProvider,
      Provider<PublishAnnouncementFragment> publishAnnouncementFragmentProvider) {
    return new ApplyGroupFragment_MembersInjector(
        presenterProvider, imageLoaderProvider, groupInfoDetailFragmentProvider, publishAnnouncementFragmentProvider);
  }
  @Override
  public void injectMembers(ApplyGroupFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.imageLoader = imageLoaderProvider.get();
    // Each injectMembers call asks the providers again, so whether two fragments share one
    // GroupInfoDetailFragment depends on how that provider is scoped.
    instance.groupInfoFragment = groupInfoDetailFragmentProvider.get();
    instance.publishAnnouncementFragment = publishAnnouncementFragmentProvider.get();
  }
}
