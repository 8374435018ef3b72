package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Stand-in for RxErrorHandler (me.jessyan), which no registry here serves: gets every error. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Exception e);
}
