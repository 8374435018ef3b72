/*
 * Declares the model contract that fetches a PDF by name and returns the raw HTTP response body as
 * an RxJava Observable.
 */
package com.privetia.tsinghuaeclass.pdf.contract;

import com.privetia.basemodule.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface PdfDownloadModel extends IModel {

    /**
     * 下载pdf
     */
    Observable<ResponseBody> downloadPdf(String pdfName);
}
