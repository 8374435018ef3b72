/*
 * Callback the password screen gets after a successful password change.
 */
package com.privetia.tsinghuaeclass.data;

import com.privetia.basemodule.mvp.IView;

public interface PasswordView extends IView {

    void onPasswordChanged();
}
