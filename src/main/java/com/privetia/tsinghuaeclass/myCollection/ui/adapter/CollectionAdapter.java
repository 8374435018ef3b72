/*
 * Adapter for the saved-collection list. Every row, whatever its view type, uses the
 * item_collection layout and a CollectionItemHolder, so both hooks ignore viewType.
 */
package com.privetia.tsinghuaeclass.myCollection.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CollectionBean;
import com.privetia.tsinghuaeclass.myCollection.ui.holder.CollectionItemHolder;

import java.util.List;

/**
 * 功能描述：我的收藏adapter
 */

public class CollectionAdapter extends BaseAdapter<CollectionBean> {
    public CollectionAdapter(List<CollectionBean> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder<CollectionBean> newViewHolder(View viewByID, int viewType) {
        return new CollectionItemHolder(viewByID);
    }

    @Override
    public int getLayoutId(int viewType) {
        // There is one layout for all rows. A second row type would need a branch on viewType here
        // and in newViewHolder.
        return R.layout.item_collection;
    }


}
