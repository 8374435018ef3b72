/*
 * An immutable bag of the app's network and JSON options. ConfigModules call the Builder's add
 * overloads, build() copies every field, and AppModule and DefaultModule read the package-private
 * fields when the component makes its objects. Any option never added stays null, which the
 * modules take to mean the defaults. baseUrl is the one option Retrofit can't do without.
 */
package com.privetia.basemodule.di.module;

import com.privetia.basemodule.http.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The options that the app's ConfigModules set before the component is built.
 */
public class GlobalConfig {

    /**
     * Null when never added; provideRetrofit then fails, because Retrofit needs a base URL.
     */
    final String baseUrl;
    final RequestInterceptor requestInterceptor;
    final ResponseErrorListener responseErrorListener;
    final AppModule.GsonConfig gsonConfig;
    final DefaultModule.RetrofitConfig retrofitConfig;
    final DefaultModule.OkHttpConfig okHttpConfig;
    final DefaultModule.RxCacheConfig rxCacheConfig;

    private GlobalConfig(Builder builder) {
        baseUrl = builder.baseUrl;
        requestInterceptor = builder.requestInterceptor;
        responseErrorListener = builder.responseErrorListener;
        gsonConfig = builder.gsonConfig;
        retrofitConfig = builder.retrofitConfig;
        okHttpConfig = builder.okHttpConfig;
        rxCacheConfig = builder.rxCacheConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The add overloads are chosen by argument type, one per option. Adding the same type again
     * replaces the earlier value, and passing a typed null clears it.
     */
    public static final class Builder {
        private String baseUrl;
        private RequestInterceptor requestInterceptor;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfig gsonConfig;
        private DefaultModule.RetrofitConfig retrofitConfig;
        private DefaultModule.OkHttpConfig okHttpConfig;
        private DefaultModule.RxCacheConfig rxCacheConfig;

        public Builder add(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder add(RequestInterceptor requestInterceptor) {
            this.requestInterceptor = requestInterceptor;
            return this;
        }

        public Builder add(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public Builder add(AppModule.GsonConfig gsonConfig) {
            this.gsonConfig = gsonConfig;
            return this;
        }

        public Builder add(DefaultModule.RetrofitConfig retrofitConfig) {
            this.retrofitConfig = retrofitConfig;
            return this;
        }

        public Builder add(DefaultModule.OkHttpConfig okHttpConfig) {
            this.okHttpConfig = okHttpConfig;
            return this;
        }

        public Builder add(DefaultModule.RxCacheConfig rxCacheConfig) {
            this.rxCacheConfig = rxCacheConfig;
            return this;
        }

        /**
         * Copies the builder's current values, so later add calls on the same builder don't change
         * a GlobalConfig that was already built.
         */
        public GlobalConfig build() {
            return new GlobalConfig(this);
        }
    }
}
