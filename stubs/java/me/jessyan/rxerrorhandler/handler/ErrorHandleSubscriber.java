/*
 * onSubscribe keeps no Disposable, so a subscriber cannot dispose itself.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for me.jessyan:rxerrorhandler, which no registry here serves: an Observer whose errors
 * go to the RxErrorHandler's listener unless a subclass overrides onError. Subclasses write onNext.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler errorHandler;

    public ErrorHandleSubscriber(RxErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        errorHandler.handleError(t);
    }

    @Override
    public void onComplete() {
    }
}
