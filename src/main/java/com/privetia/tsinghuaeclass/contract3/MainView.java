package com.privetia.tsinghuaeclass.contract3;

import com.privetia.basemodule.mvp.IView;

/**
 * The main screen; the version check leaves its result in AppState for the settings.
 */
public interface MainView extends IView {
}
