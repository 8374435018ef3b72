/*
 * Configures the shared networking stack. applyOptions hands the base module's builder a base URL,
 * a request interceptor, an error listener, and settings for Gson, Retrofit, OkHttp and RxCache,
 * while registerComponents registers the API service classes. Each outgoing request passes through
 * the interceptor, which sends *.example hosts to the configured server via toServer and appends
 * version and device query parameters. Full request and response bodies are logged only in
 * debuggable builds.
 */
package com.privetia.tsinghuaeclass.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.GsonBuilder;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.integration.ConfigModule;
import com.privetia.basemodule.di.module.AppModule;
import com.privetia.basemodule.di.module.DefaultModule;
import com.privetia.basemodule.di.module.GlobalConfig;
import com.privetia.basemodule.http.RequestInterceptor;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.marker.EmptyMarker;

import io.rx_cache2.internal.RxCache;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import timber.log.Timber;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfig.Builder builder) {
        builder.add("http://api.example/");

        builder.add(new RequestInterceptor() {

            @Override
            public Request intercept(Interceptor.Chain chain, Request request) {
                // 每个请求都附加应用版本和设备类型参数
                Request original = chain.request();

                // The URL is taken from chain.request() and first redirected by toServer. The
                // version value is read from AppState on every request, so it reflects whatever
                // was set last.
                HttpUrl url = toServer(context, original.url())
                        .newBuilder()
                        .addQueryParameter("version", AppState.appVersion)
                        .addQueryParameter("device", "3")
                        .build();

                // Rebuilding keeps the original method and body, so request payloads survive the
                // URL change.
                original = original.newBuilder()
                        .method(original.method(), original.body())
                        .url(url)
                        .build();
                return original;
            }

            @Override
            public Response intercept(String method, Interceptor.Chain chain, Response response) {
                // Responses pass through unchanged.
                return response;
            }
        });

        builder.add(new me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Exception pt) {
                // Errors are only logged here; nothing is retried or shown to the user.
                Timber.e("------------>" + pt.getMessage(), new Object[0]);
            }
        });

        builder.add(new AppModule.GsonConfig() {

            @Override
            public void configure(Context context, GsonBuilder pt) {
                // Fields with null values are written out instead of skipped, and maps with
                // non-string keys are written as arrays of key/value pairs.
                pt.serializeNulls();
                pt.enableComplexMapKeySerialization();

            }
        });

        builder.add(new DefaultModule.RetrofitConfig() {
            @Override
            public void configure(Context context, Retrofit.Builder builder) {
            }
        });

        builder.add(new DefaultModule.OkHttpConfig() {

            @Override
            public void configure(Context context, OkHttpClient.Builder builder) {
                //日志拦截器
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new NetLogger()); //日志,所有的请求响应度看到
                // FLAG_DEBUGGABLE is set only in debuggable builds, so those builds log full
                // bodies while all others log nothing.
                boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

                builder.writeTimeout(30l, TimeUnit.SECONDS);//超时时间 写
                builder.readTimeout(30l, TimeUnit.SECONDS); //读
                builder.connectTimeout(30l, TimeUnit.SECONDS);  //连接
                builder.addInterceptor(loggingInterceptor); //添加日志拦截器
            }
        });
        builder.add(new DefaultModule.RxCacheConfig() {

            @Override
            public void configure(Context context, RxCache.Builder pt) {
                // When fetching fresh data fails, RxCache returns an expired cached copy instead
                // of an error.
                pt.useExpiredDataIfLoaderNotAvailable(true);
            }
        });

    }

    /**
     * The app's hosts (*.example) are served by the server that the setting names.
     */
    public static HttpUrl toServer(Context context, HttpUrl url) {
        // Any other host is returned untouched. For a matching host only the scheme, host and port
        // are swapped, and the path and query are kept.
        if (!url.host().endsWith(".example")) {
            return url;
        }
        // The server is read from the app.server system property, falling back to the server_url
        // string resource. HttpUrl.get throws IllegalArgumentException if the value is not a valid
        // http or https URL.
        HttpUrl server = HttpUrl.get(System.getProperty("app.server", context.getString(R.string.server_url)));
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    @Override
    public void registerComponents(Context context, AppEnvironment appEnvironment) {
        appEnvironment.registerServices(new Class[]{OpenApiService.class});
        appEnvironment.registerService(EmptyMarker.class);
    }
}
