/*
 * Counts the app's started activities through the activity lifecycle callbacks. Each start adds
 * one and each stop takes one away, and isWasForeground reports whether the count is above zero.
 * getInstance returns null until init has run.
 */
package com.privetia.tsinghuaeclass.im.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in the foreground: some activity of it has started and not stopped yet.
 * init registers a new tracker with the application when the application starts.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundTracker instance;

    /**
     * Moving from one activity to another keeps the count above zero: the new one starts (2)
     * before the old one stops (1).
     */
    private int startedActivities;

    public static void init(Application application) {
        instance = new AppForegroundTracker();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppForegroundTracker getInstance() {
        return instance;
    }

    public boolean isWasForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
