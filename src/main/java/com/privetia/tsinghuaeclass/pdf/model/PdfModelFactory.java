/*
 * Builds PdfModelImpl instances for dependency injection. Each get() call reads the current
 * AppEnvironment from its provider, constructs a new model with it, then runs the members injector
 * on that object before returning it. The static create method is a shortcut for the constructor.
 */
package com.privetia.tsinghuaeclass.pdf.model;

import com.privetia.basemodule.integration.AppEnvironment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PdfModelFactory implements Factory<PdfModelImpl> {
  private final MembersInjector<PdfModelImpl> membersInjector;
  private final Provider<AppEnvironment> appManagerProvider;

  public PdfModelFactory(
      MembersInjector<PdfModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    this.membersInjector = membersInjector;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * A new model is made on every call, so nothing is cached or shared between callers by this
   * factory.
   */
  @Override
  public PdfModelImpl get() {
    return (PdfModelImpl)
        MembersInjectors.injectMembers(
            membersInjector, new PdfModelImpl(appManagerProvider.get()));
  }

  public static Factory<PdfModelImpl> create(
      MembersInjector<PdfModelImpl> membersInjector, Provider<AppEnvironment> appManagerProvider) {
    return new PdfModelFactory(membersInjector, appManagerProvider);
  }
}
