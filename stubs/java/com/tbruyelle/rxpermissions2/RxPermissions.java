package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves.
 * Permissions are asked of the Activity it is built with. When some are missing, request() asks
 * for them and reports once the Activity resumes (the system dialog pauses it): true when every
 * permission is granted by then.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                // With no permissions given, allGranted is true and this emits true at once; the
                // library instead rejects an empty request with an IllegalArgumentException.
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final Application application = activity.getApplication();
                final Application.ActivityLifecycleCallbacks callbacks = new ResumeCallbacks() {
                    @Override
                    public void onActivityResumed(Activity resumed) {
                        if (resumed == activity) {
                            application.unregisterActivityLifecycleCallbacks(this);
                            emitter.onNext(allGranted(permissions));
                            emitter.onComplete();
                        }
                    }
                };
                application.registerActivityLifecycleCallbacks(callbacks);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        application.unregisterActivityLifecycleCallbacks(callbacks);
                    }
                });
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private abstract static class ResumeCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
