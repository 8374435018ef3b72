/*
 * Sends each OkHttp logging line to Logcat at warning level under the "net" tag.
 */
package com.privetia.tsinghuaeclass.config;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.w("net",message);
    }
}
