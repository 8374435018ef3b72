/*
 * An empty view contract that extends IView, used by the base profile presenter.
 */
package com.privetia.tsinghuaeclass.profile.contract;

import com.privetia.basemodule.mvp.IView;

public interface ProfileBaseView extends IView {
}
