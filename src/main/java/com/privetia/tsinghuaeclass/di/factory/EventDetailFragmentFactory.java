/*
 * Provider that obtains an EventDetailFragment from ImageModule each time get() runs. Whether the
 * instance is new or shared depends on that module method.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailFragmentFactory implements Factory<EventDetailFragment> {
  private final ImageModule module;

  public EventDetailFragmentFactory(ImageModule module) {
    this.module = module;
  }

  @Override
  public EventDetailFragment get() {
    // A null result becomes NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEventDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDetailFragment> create(ImageModule module) {
    return new EventDetailFragmentFactory(module);
  }
}
