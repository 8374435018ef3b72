/*
 * Assigns a BaseFragment's protected presenter from a provider, which it can reach because it
 * shares the package.
 */
package com.privetia.basemodule.application;

import com.privetia.basemodule.mvp.BasePresenter2;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter2> {

  public static <P extends BasePresenter2> void injectPresenter(BaseFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
