/*
 * Implements the PDF download contract by delegating to the app's OpenApiService, with no caching,
 * retry or threading of its own; the caller chooses the schedulers.
 */
package com.privetia.tsinghuaeclass.pdf.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PdfModelImpl extends BaseModel implements PdfDownloadModel {

    public PdfModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }

    /**
     * The service is looked up through the environment held by BaseModel on each call, and pdfName
     * is passed on unchanged.
     */
    @Override
    public Observable<ResponseBody> downloadPdf(String pdfName) {
        OpenApiService service = environment.obtainService(OpenApiService.class);
        return service.downloadFile(pdfName);
    }
}
