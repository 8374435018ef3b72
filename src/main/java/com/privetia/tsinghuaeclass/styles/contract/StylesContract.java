package com.privetia.tsinghuaeclass.styles.contract;

import com.privetia.basemodule.mvp.IView;

/**
 * 说明: 风采展示
 */

public interface StylesContract extends IView {
}
