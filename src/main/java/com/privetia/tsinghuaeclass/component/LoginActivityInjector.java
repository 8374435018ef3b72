/*
 * Declares the hook a component uses to inject a LoginActivity.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.login.activity.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
