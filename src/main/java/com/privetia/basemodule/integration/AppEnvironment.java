/*
 * Keeps a registry of service interfaces and a cache of their Retrofit implementations.
 * registerService adds to the registry, obtainService checks it and creates each implementation
 * once, and getTopActivity asks the shared AppLifecycleCallbacks.
 */
package com.privetia.basemodule.integration;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * The services of the app's server, made by Retrofit once each; only registered services can be
 * made.
 */
public class AppEnvironment {

    private final Retrofit retrofit;
    private final AppLifecycleCallbacks lifecycleCallbacks;
    private final Set<Class<?>> registered = new HashSet<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public AppEnvironment(Retrofit retrofit, AppLifecycleCallbacks lifecycleCallbacks) {
        this.retrofit = retrofit;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }

    public void registerServices(Class[] serviceClasses) {
        for (Class serviceClass : serviceClasses) {
            registerService(serviceClass);
        }
    }

    public void registerService(Class serviceClass) {
        // Registering the same interface twice is harmless, because the registry is a set.
        registered.add(serviceClass);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainService(Class<T> serviceClass) {
        if (!registered.contains(serviceClass)) {
            throw new IllegalStateException(serviceClass.getName() + " is not registered");
        }
        Object service = services.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            services.put(serviceClass, service);
        }
        return (T) service;
    }

    public Activity getTopActivity() {
        return lifecycleCallbacks.getCurrentActivity();
    }
}
