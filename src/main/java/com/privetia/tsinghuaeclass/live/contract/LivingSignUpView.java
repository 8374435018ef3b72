/*
 * Declares the callback the sign-up presenter invokes after the server reports success.
 */
package com.privetia.tsinghuaeclass.live.contract;

import com.privetia.basemodule.mvp.IView;

public interface LivingSignUpView extends IView {
    void onSignUpSuccess();
}
