package com.privetia.tsinghuaeclass.pdf;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.privetia.tsinghuaeclass.pdf.presenter.PdfPresenter;

/**
 * Dagger members injector for PdfViewActivity: injectMembers sets the activity's presenter field
 * from the provider on each call, and create wraps a provider in a new injector.
 */
public final class PdfViewActivity_MembersInjector implements MembersInjector<PdfViewActivity> {
    private final Provider<PdfPresenter> pdfPresenterProvider;

    public PdfViewActivity_MembersInjector(Provider<PdfPresenter> pdfPresenterProvider) {
        this.pdfPresenterProvider = pdfPresenterProvider;
    }

    @Override
    public void injectMembers(PdfViewActivity instance) {
        if (instance == null) {
            // Injecting into a null activity fails at once with a NullPointerException.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = pdfPresenterProvider.get();
        }
    }

    public static MembersInjector<PdfViewActivity> create(Provider<PdfPresenter> pdfPresenterProvider) {
        return new PdfViewActivity_MembersInjector(pdfPresenterProvider);
    }
}
