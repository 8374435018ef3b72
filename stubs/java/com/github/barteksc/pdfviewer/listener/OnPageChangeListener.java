package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), whose pdfium renderer cannot load
 * here: told the shown page (from 0) and the page count.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
