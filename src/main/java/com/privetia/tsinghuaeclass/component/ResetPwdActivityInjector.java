/*
 * Contract whose single method, inject, accepts a ResetPwdActivity to be populated.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.login.activity.ResetPwdActivity;

public interface ResetPwdActivityInjector {
	void inject(ResetPwdActivity activity);
}
