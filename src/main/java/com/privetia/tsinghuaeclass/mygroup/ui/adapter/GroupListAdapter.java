/*
 * Supplies a list of MyGroupBean items to BaseAdapter, which asks this adapter for the item layout
 * and for a GroupListItemHolder to bind each item. viewType is ignored in both methods, so every
 * row uses item_school_group.
 */
package com.privetia.tsinghuaeclass.mygroup.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.mygroup.ui.holder.GroupListItemHolder;

import java.util.List;

public class GroupListAdapter extends BaseAdapter<MyGroupBean> {


    public GroupListAdapter(List<MyGroupBean> list) {
        super(list);
    }



    @Override
    public BaseViewHolder<MyGroupBean> newViewHolder(View view, int viewType) {
        return new GroupListItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_school_group;
    }
}
