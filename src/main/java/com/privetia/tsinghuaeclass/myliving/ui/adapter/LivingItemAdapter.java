/*
 * Supplies a list of LivingData entries to the base list adapter and binds every row through a
 * LivingItemHolder, which fills in the item_living layout.
 */
package com.privetia.tsinghuaeclass.myliving.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.myliving.ui.holder.LivingItemHolder;

import java.util.List;

public class LivingItemAdapter extends BaseAdapter<LivingData> {
    public LivingItemAdapter(List<LivingData> entities) {
        super(entities);
    }

    @Override
    public BaseViewHolder<LivingData> newViewHolder(View view, int itemType) {
        // The itemType argument is ignored, so every row gets the same holder class.
        return new LivingItemHolder(view);
    }

    @Override
    public int getLayoutId(int position) {
        // The position is not consulted, so one layout serves every row.
        return R.layout.item_living;
    }
}
