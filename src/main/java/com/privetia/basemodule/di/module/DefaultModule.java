/*
 * Factory methods that AppComponentBuilder calls once each. Every one starts from library defaults
 * and then hands its builder to the matching optional hook in GlobalConfig, so the hook runs last
 * and can override or add to what is set here. The client made by provideClient is the one passed
 * to both provideRetrofit and provideImageLoader.
 */
package com.privetia.basemodule.di.module;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.integration.AppLifecycleCallbacks;

import java.io.InputStream;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Provides the HTTP client, Retrofit, the services' environment, the error handler and the image
 * loader, each shaped by the app's GlobalConfig.
 */
public class DefaultModule {

    public OkHttpClient provideClient(Application application, GlobalConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The request interceptor is added before okHttpConfig runs, so any interceptors the hook
        // adds come after it in the chain.
        if (config.requestInterceptor != null) {
            builder.addInterceptor(config.requestInterceptor);
        }
        if (config.okHttpConfig != null) {
            config.okHttpConfig.configure(application, builder);
        }
        return builder.build();
    }

    public Retrofit provideRetrofit(Application application, GlobalConfig config, OkHttpClient client, Gson gson) {
        // Retrofit tries converter factories in the order they were added. Scalars comes first, so
        // String and primitive bodies stay raw and every other type goes to Gson. A null or
        // unparsable baseUrl makes baseUrl() throw.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfig != null) {
            config.retrofitConfig.configure(application, builder);
        }
        return builder.build();
    }

    public RxCache.Builder provideRxCacheBuilder(Application application, GlobalConfig config) {
        RxCache.Builder builder = new RxCache.Builder();
        if (config.rxCacheConfig != null) {
            config.rxCacheConfig.configure(application, builder);
        }
        return builder;
    }

    public AppEnvironment provideAppEnvironment(Retrofit retrofit, AppLifecycleCallbacks lifecycleCallbacks) {
        return new AppEnvironment(retrofit, lifecycleCallbacks);
    }

    public RxErrorHandler provideErrorHandler(Application application, GlobalConfig config) {
        // responseErrorListener is passed in as set, which is null when the app added none.
        return new RxErrorHandler(application, config.responseErrorListener);
    }

    /**
     * Pictures are fetched through the app's HTTP client, as every other request.
     */
    public ImageLoader3 provideImageLoader(Application application, OkHttpClient client) {
        // Replaces Glide's loader for GlideUrl, so pictures also pass through the request
        // interceptor and the okHttpConfig settings.
        Glide.get(application).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        return new ImageLoader3();
    }

    public AppLifecycleCallbacks provideLifecycleCallbacks() {
        return new AppLifecycleCallbacks();
    }

    /**
     * Each hook gets the application as its Context and receives the builder after the defaults
     * above are set.
     */
    public interface RetrofitConfig {
        void configure(Context context, Retrofit.Builder builder);
    }

    public interface OkHttpConfig {
        void configure(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfig {
        void configure(Context context, RxCache.Builder builder);
    }
}
