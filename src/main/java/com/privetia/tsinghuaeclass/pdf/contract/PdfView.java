/*
 * View contract that adds to IView a callback which receives the downloaded PDF file.
 */
package com.privetia.tsinghuaeclass.pdf.contract;

import com.privetia.basemodule.mvp.IView;

import java.io.File;

public interface PdfView extends IView{

    void showPdf(File file);
}
