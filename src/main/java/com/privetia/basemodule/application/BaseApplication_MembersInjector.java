/*
 * Dagger members injector for BaseApplication that assigns its lifecycleCallbacks field from a
 * provider. It shares the package, so it can write that protected field directly.
 */
package com.privetia.basemodule.application;

import dagger.MembersInjector;
import com.privetia.basemodule.integration.AppLifecycleCallbacks;
import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<AppLifecycleCallbacks> lifecycleCallbacksProvider;

  public BaseApplication_MembersInjector(Provider<AppLifecycleCallbacks> lifecycleCallbacksProvider) {
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<AppLifecycleCallbacks> lifecycleCallbacksProvider) {
    return new BaseApplication_MembersInjector(lifecycleCallbacksProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection; whether it returns a shared instance depends on
    // how it is bound.
    instance.lifecycleCallbacks = lifecycleCallbacksProvider.get();
  }
}
