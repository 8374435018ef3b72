/*
 * RxJava helpers for activity and fragment screens. One picks the RxLifecycle transformer from the
 * concrete view type. The other hands out one shared transformer that delivers results on the
 * Android main thread.
 */
package com.privetia.tsinghuaeclass.utils;

import com.privetia.basemodule.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLifecycleUtils {
    /**
     * Only RxAppCompatActivity and the support RxFragment are accepted. Any other IView, including
     * null, throws IllegalArgumentException.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof com.trello.rxlifecycle2.components.support.RxAppCompatActivity) {
            return ((com.trello.rxlifecycle2.components.support.RxAppCompatActivity) view).bindToLifecycle();
        } else if (view instanceof com.trello.rxlifecycle2.components.support.RxFragment) {
            return ((com.trello.rxlifecycle2.components.support.RxFragment) view).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }

    /**
     * The transformer lives in a nested holder class, so it is created on the first
     * ioToMainTransformer call, when the JVM initializes the holder. One raw instance is then
     * shared for every element type.
     */
    private static class SchedulerHolder {
        private static final ObservableTransformer transformer =
                new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(final Observable upstream) {
                        // This moves unsubscription onto the io scheduler and downstream events
                        // onto the main thread. It leaves the subscription thread to the caller.
                        return upstream.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread());
                    }
                };
    }


    /**
     * 统一线程处理
     */

    public static final <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return SchedulerHolder.transformer;
    }
}
