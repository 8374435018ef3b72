/*
 * Supplies a PdfDownloadModel on each get(). It asks the provider for a PdfModelImpl and passes it
 * to PdfModule.bindRepository, which returns that same object typed as the interface.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;
import com.privetia.tsinghuaeclass.pdf.model.PdfModelImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfBindingFactory implements Factory<PdfDownloadModel> {
  private final PdfModule module;

  private final javax.inject.Provider<PdfModelImpl> presenterProvider;

  public PdfBindingFactory(PdfModule module, javax.inject.Provider<PdfModelImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PdfDownloadModel get() {
    // The provider is queried on every call, so that provider decides whether the PdfModelImpl is
    // shared. A null from it ends in NullPointerException.
    return Preconditions.checkNotNull(module.bindRepository(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfDownloadModel> create(PdfModule module,
      javax.inject.Provider<PdfModelImpl> presenterProvider) {
    return new PdfBindingFactory(module, presenterProvider);
  }
}
