/*
 * Adapter for StylesListBean rows. It passes the list to BaseAdapter, uses item_styles for every
 * view type, and wraps each inflated row in a StylesItemHolder that fills it.
 */
package com.privetia.tsinghuaeclass.styles.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.StylesListBean;
import com.privetia.tsinghuaeclass.styles.ui.holder.StylesItemHolder;

import java.util.List;

public class StylesAdapter extends BaseAdapter<StylesListBean> {


    public StylesAdapter(List<StylesListBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BaseViewHolder<StylesListBean> newViewHolder(View view, int viewType) {
        return new StylesItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_styles;
    }

}
