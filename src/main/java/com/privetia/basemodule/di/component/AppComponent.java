/*
 * Lists the app-wide objects that AppComponentBuilder makes at most once each: the application,
 * the services environment, the RX error handler, the image loader and the Activity-tracking
 * callbacks. inject() fills a BaseApplication's members.
 */
package com.privetia.basemodule.di.component;

import android.app.Application;

import com.privetia.basemodule.application.BaseApplication;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.integration.AppLifecycleCallbacks;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What the app-wide component hands to the screens' components.
 */
public interface AppComponent {

    Application application();

    AppEnvironment appEnvironment();

    RxErrorHandler errorHandler();

    ImageLoader3 imageLoader();

    AppLifecycleCallbacks appManager();

    void inject(BaseApplication application);
}
