/*
 * Supplies EventDetailFragment by delegating each get to EventModule2.createEventDetailFragment,
 * with no caching in this class.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.event.ui.fragment.EventDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailFragmentFactory2
  implements Factory<EventDetailFragment>
{
  private final EventModule2 module;

  public EventDetailFragmentFactory2(EventModule2 paramEventModule2)
  {
    this.module = paramEventModule2;
  }

  public static Factory<EventDetailFragment> create(EventModule2 paramEventModule2)
  {
    return new EventDetailFragmentFactory2(paramEventModule2);
  }

  @Override
  public EventDetailFragment get()
  {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive null.
    return (EventDetailFragment)Preconditions.checkNotNull(this.module.createEventDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
