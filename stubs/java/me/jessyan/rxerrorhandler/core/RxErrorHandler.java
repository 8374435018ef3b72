/*
 * Built with a public constructor, where the library uses RxErrorHandler.builder().
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Stand-in for me.jessyan:rxerrorhandler, which no registry here serves: hands the errors of
 * ErrorHandleSubscribers to one ResponseErrorListener, with the context it was built with.
 */
public class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A Throwable that is no Exception (an Error) reaches the listener wrapped in one. */
    public void handleError(Throwable t) {
        Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        listener.handleResponseError(context, e);
    }
}
