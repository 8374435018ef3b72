/*
 * Returns the PdfView that PdfModule received in its constructor, on every get().
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.pdf.contract.PdfView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfRepositoryFactory implements Factory<PdfView> {
  private final PdfModule module;

  public PdfRepositoryFactory(PdfModule module) {
    this.module = module;
  }

  @Override
  public PdfView get() {
    // A PdfModule built with a null view makes every call throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.getComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfView> create(PdfModule module) {
    return new PdfRepositoryFactory(module);
  }
}
