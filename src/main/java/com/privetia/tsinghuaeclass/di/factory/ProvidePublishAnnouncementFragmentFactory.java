/*
 * Backs PublishAnnouncementFragment requests with
 * FragmentModule.providePublishAnnouncementFragment, which constructs a new fragment on each call,
 * so no two get results are the same object.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePublishAnnouncementFragmentFactory
		implements Factory<PublishAnnouncementFragment> {
	private final FragmentModule module;
	
  public ProvidePublishAnnouncementFragmentFactory(FragmentModule module) {
		this.module = module;
	}

  @Override
  public PublishAnnouncementFragment get() {
		// The freshly built fragment passes checkNotNull unchanged; NullPointerException is thrown
		// only on null.
		return Preconditions.checkNotNull(module.providePublishAnnouncementFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishAnnouncementFragment> create(FragmentModule module) {
		return new ProvidePublishAnnouncementFragmentFactory(module);
	}
}
