package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose pdfium renderer cannot load
 * here: told the page count once the document is loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
