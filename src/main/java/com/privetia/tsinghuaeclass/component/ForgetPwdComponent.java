/*
 * Declares one inject method that fills a ForgetPwdActivity's injected fields.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.login.activity.ForgetPwdActivity;

public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);
}
