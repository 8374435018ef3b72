package com.privetia.tsinghuaeclass.contract5;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.StylesListBean;

import io.reactivex.Observable;

/**
 * Both calls take a Validator.signParams string. The list reply carries the total that the
 * presenter uses to stop paging.
 */
public interface StylesDataSource extends IModel {

    /**
     * 收藏和取消收藏
     *
     * @param params signParams
     * @return result
     */
    Observable<StateJson> setCollection(String params);

    /**
     * 获取校友风采列表
     *
     * @param params signParams
     * @return result
     */
    Observable<BaseListBean<StylesListBean>> getStyles(String params);
}
