/*
 * Runs on whichever thread the failing stream calls onError.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for me.jessyan:rxerrorhandler, which no registry here serves: receives every error
 * that an ErrorHandleSubscriber passes to its RxErrorHandler.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Exception e);
}
