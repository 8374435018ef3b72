/*
 * Model contract with no methods of its own, used as the model type of ChatPushPresenter.
 */
package com.privetia.tsinghuaeclass.setting.contract;

import com.privetia.basemodule.mvp.IModel;

public interface ChatPushModel extends IModel {

}
