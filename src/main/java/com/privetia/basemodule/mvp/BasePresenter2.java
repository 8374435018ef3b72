/*
 * Lets screens call onDestroy without knowing the presenter's model and view types.
 */
package com.privetia.basemodule.mvp;

/**
 * The presenter as the base screens hold it.
 */
public interface BasePresenter2 {
    void onDestroy();
}
