package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose pdfium renderer cannot load
 * here: told an error while loading.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
