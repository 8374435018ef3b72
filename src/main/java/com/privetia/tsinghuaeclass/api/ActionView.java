package com.privetia.tsinghuaeclass.api;

import com.privetia.basemodule.mvp.IView;

/**
 * View contract whose only callback asks the screen to reload.
 */
public interface ActionView extends IView {
    void reload();
}
