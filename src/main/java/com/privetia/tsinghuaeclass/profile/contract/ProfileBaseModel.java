/*
 * An empty model contract that extends IModel, used by the base profile presenter.
 */
package com.privetia.tsinghuaeclass.profile.contract;

import com.privetia.basemodule.mvp.IModel;

public interface ProfileBaseModel extends IModel {
}
