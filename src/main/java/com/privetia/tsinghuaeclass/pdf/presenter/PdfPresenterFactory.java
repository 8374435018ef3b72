/*
 * Supplies PdfPresenter instances for dependency injection. Each get() call takes the model, view
 * and error handler from their providers and passes them to the presenter constructor. The members
 * injector then fills any injectable members of the new presenter. create wraps the constructor.
 */
package com.privetia.tsinghuaeclass.pdf.presenter;

import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;
import com.privetia.tsinghuaeclass.pdf.contract.PdfView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PdfPresenterFactory implements Factory<PdfPresenter> {
  private final MembersInjector<PdfPresenter> membersInjector;
  private final Provider<PdfDownloadModel> modelProvider;

  private final Provider<PdfView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PdfPresenterFactory(
      MembersInjector<PdfPresenter> membersInjector,
      Provider<PdfDownloadModel> modelProvider,
      Provider<PdfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * The providers are read on every call, so each presenter gets whatever instances they hand out
   * at that moment rather than values stored in the factory.
   */
  @Override
  public PdfPresenter get() {
    return (PdfPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new PdfPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get()));
  }

  public static Factory<PdfPresenter> create(
      MembersInjector<PdfPresenter> membersInjector,
      Provider<PdfDownloadModel> modelProvider,
      Provider<PdfView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PdfPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider);
  }
}
