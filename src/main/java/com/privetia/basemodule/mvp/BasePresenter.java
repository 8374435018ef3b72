/*
 * Holds a screen's model and view for subclasses and drops both on destroy.
 */
package com.privetia.basemodule.mvp;

/**
 * Presenter of one screen, holding its model and its view.
 */
public class BasePresenter<M extends IModel, V extends IView> implements BasePresenter2 {

    protected M model;
    protected V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // After onDestroy both fields are null, so callbacks arriving later must check them.
        model = null;
        view = null;
    }
}
