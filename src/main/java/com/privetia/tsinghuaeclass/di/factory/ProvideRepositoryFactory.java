/*
 * Supplies LivingSignUpView by returning whatever NoticeModule2.getComponent gives on each get,
 * without creating or caching anything here.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory
  implements Factory<LivingSignUpView>
{
  private final NoticeModule2 module;

  public ProvideRepositoryFactory(NoticeModule2 paramNoticeModule2)
  {
    this.module = paramNoticeModule2;
  }

  public static Factory<LivingSignUpView> create(NoticeModule2 paramNoticeModule2)
  {
    return new ProvideRepositoryFactory(paramNoticeModule2);
  }

  @Override
  public LivingSignUpView get()
  {
    // If getComponent returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never see null.
    return (LivingSignUpView)Preconditions.checkNotNull(this.module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
