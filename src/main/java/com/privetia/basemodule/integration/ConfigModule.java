/*
 * An app plugs in by implementing both methods: applyOptions adds options to the GlobalConfig
 * builder, and registerComponents registers service interfaces with the AppEnvironment.
 */
package com.privetia.basemodule.integration;

import android.content.Context;

import com.privetia.basemodule.di.module.GlobalConfig;

/**
 * An app's configuration, named in the manifest's meta-data and found by {@link ManifestParser}.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfig.Builder builder);

    void registerComponents(Context context, AppEnvironment appEnvironment);
}
