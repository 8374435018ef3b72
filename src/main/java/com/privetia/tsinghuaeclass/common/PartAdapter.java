/*
 * Shows PartBean items through the base list adapter. Every view type inflates R.layout.item_part,
 * and each inflated row is wrapped in a PartItemHolder, which draws the row.
 */
package com.privetia.tsinghuaeclass.common;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.PartBean;

import java.util.List;

public class PartAdapter extends BaseAdapter<PartBean> {

    public PartAdapter(List<PartBean> t) {
        super(t);
    }

    @Override
    public BaseViewHolder<PartBean> newViewHolder(View itemView,int type) {
        return new PartItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_part;
    }
}
