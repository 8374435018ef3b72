/*
 * Holds a static application instance and builds the Dagger AppComponent. onCreate does not build
 * it, so getAppComponent returns null until initAppComponent runs. That method reads ConfigModules
 * from the manifest, lets each module add options to a shared GlobalConfig builder, builds the
 * component and injects this object, which fills lifecycleCallbacks. It then lets each module
 * register components and registers the callbacks, and onTerminate undoes this.
 */
package com.privetia.basemodule.application;

import android.app.Application;
import android.content.Context;

import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.di.component.AppComponentBuilder;
import com.privetia.basemodule.di.module.AppModule;
import com.privetia.basemodule.di.module.DefaultModule;
import com.privetia.basemodule.di.module.GlobalConfig;
import com.privetia.basemodule.integration.AppLifecycleCallbacks;
import com.privetia.basemodule.integration.ConfigModule;
import com.privetia.basemodule.integration.ManifestParser;

import java.util.List;

/**
 * application基类
 */

public abstract class BaseApplication extends Application {

    protected AppLifecycleCallbacks lifecycleCallbacks;
    private AppComponent appComponent;

    private static BaseApplication instance;

    public BaseApplication() {
        getClass().getSimpleName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment has run.
        instance=this;
    }

    public void initAppComponent(){
        // The same module list, in manifest order, is used twice: first for options, then for
        // registration.
        List<ConfigModule> moduleList = new ManifestParser(this).parse();
        AppComponentBuilder.Builder builder = AppComponentBuilder.builder();
        builder.appModule(new AppModule(this));
        builder.defaultModule(new DefaultModule());
        builder.globalConfig(buildGlobalConfig(this, moduleList));
        appComponent=builder.build();
        // Injection must come before the registration below, because it is what assigns
        // lifecycleCallbacks.
        appComponent.inject(this);
        for (ConfigModule module : moduleList) {
            module.registerComponents(this, appComponent.appEnvironment());
        }
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private GlobalConfig buildGlobalConfig(Application application, List<ConfigModule> moduleList) {
        GlobalConfig.Builder builder = GlobalConfig.builder();
        for (ConfigModule module : moduleList) {
            // Every module receives the same builder before the GlobalConfig is built.
            module.applyOptions(application, builder);
        }
        return builder.build();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The null check covers a terminate where initAppComponent never ran.
        if(null!=lifecycleCallbacks){
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        appComponent=null;
        lifecycleCallbacks=null;
        instance=null;
    }

    public static Context getContext() {
        return instance;
    }

    public AppComponent getAppComponent(){
                return appComponent;
    }
}
