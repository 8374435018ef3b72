/*
 * Single operation: posts a signed password-change body and returns the server state.
 */
package com.privetia.tsinghuaeclass.data;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.StateJson;

import io.reactivex.Observable;

public interface PasswordService extends IModel {

    Observable<StateJson> changePassword(String body);
}
