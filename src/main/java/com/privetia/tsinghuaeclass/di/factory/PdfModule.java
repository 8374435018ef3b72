/*
 * Holds one PdfView and hands it to PdfRepositoryFactory via getComponent(), while bindRepository
 * returns a PdfModelImpl unchanged as PdfDownloadModel for PdfBindingFactory.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;
import com.privetia.tsinghuaeclass.pdf.contract.PdfView;
import com.privetia.tsinghuaeclass.pdf.model.PdfModelImpl;

public class PdfModule {

    private final PdfView component;

    public PdfModule(PdfView component) {
        this.component = component;
    }

    PdfDownloadModel bindRepository(PdfModelImpl repo) {
        return repo;
    }

    PdfView getComponent() {
        return component;
    }

}
