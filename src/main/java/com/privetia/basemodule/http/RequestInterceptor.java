/*
 * Splits OkHttp's interceptor into a request hook and a response hook for subclasses.
 */
package com.privetia.basemodule.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's hook into every HTTP call: it may change each request before it is sent and each
 * response before it is read.
 */
public abstract class RequestInterceptor implements Interceptor {

    public abstract Request intercept(Interceptor.Chain chain, Request request);

    public abstract Response intercept(String method, Interceptor.Chain chain, Response response);

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The response hook gets the method of the request after the request hook changed it. An
        // IOException from proceed skips the response hook and propagates.
        Request request = intercept(chain, chain.request());
        return intercept(request.method(), chain, chain.proceed(request));
    }
}
