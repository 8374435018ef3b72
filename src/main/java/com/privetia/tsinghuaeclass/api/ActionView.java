package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;

/**
 * View contract whose only callback reports a successful sign-up.
 */
public interface ActionView extends IView {
    void onSignUpSuccess();
}
