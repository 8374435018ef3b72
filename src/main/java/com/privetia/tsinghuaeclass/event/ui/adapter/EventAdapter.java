/*
 * Shows EventBean items through the base list adapter. Every view type inflates
 * R.layout.item_event, and each inflated row is wrapped in an EventItemHolder created from the row
 * view.
 */
package com.privetia.tsinghuaeclass.event.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.event.ui.holder.EventItemHolder;

import java.util.List;

public class EventAdapter extends BaseAdapter<EventBean> {
    public EventAdapter(List<EventBean> t) {
        super(t);
    }

    @Override
    public BaseViewHolder<EventBean> newViewHolder(View itemView,int type) {
        return new EventItemHolder(itemView);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_event;
    }
}
