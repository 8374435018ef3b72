/*
 * Declares one inject hook that fills a PdfViewActivity's injected members.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.pdf.PdfViewActivity;

public interface PdfViewActivityInjector {
    void inject(PdfViewActivity activity);
}
