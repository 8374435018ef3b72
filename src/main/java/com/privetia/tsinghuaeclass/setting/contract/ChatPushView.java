/*
 * View contract that adds nothing to IView, used by ChatPushPresenter.
 */
package com.privetia.tsinghuaeclass.setting.contract;

import com.privetia.basemodule.mvp.IView;

public interface ChatPushView extends IView {
}
