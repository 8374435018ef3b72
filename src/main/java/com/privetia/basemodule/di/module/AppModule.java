/*
 * Holds the Application and builds the app's Gson, letting GlobalConfig's optional GsonConfig
 * shape a fresh GsonBuilder first.
 */
package com.privetia.basemodule.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Provides the application and its Gson.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * Without a gsonConfig the result is a default Gson. With one, the hook receives the
     * application as its Context.
     */
    public Gson provideGson(GlobalConfig config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.gsonConfig != null) {
            config.gsonConfig.configure(application, builder);
        }
        return builder.create();
    }

    public interface GsonConfig {
        void configure(Context context, GsonBuilder builder);
    }
}
