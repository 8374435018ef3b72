package com.privetia.tsinghuaeclass.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.privetia.tsinghuaeclass.R;

/**
 * ButterKnife binding for PdfViewActivity: the constructor looks up the PDF view and page label in
 * the given source view and stores them in the activity's fields, and unbind clears them again.
 */
public class PdfViewActivity_ViewBinding implements Unbinder {
    private PdfViewActivity target;

    @UiThread
    public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.pageNum = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNum'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        PdfViewActivity target = this.target;
        // A second unbind call throws, since the target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pdfView = null;
            target.pageNum = null;
        }
    }
}
