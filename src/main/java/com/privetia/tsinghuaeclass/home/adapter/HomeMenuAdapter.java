/*
 * Binds the home menu list to rows. Each Modules item gets a HomePageItemHolder built over one
 * shared row layout, whatever its position or view type.
 */
package com.privetia.tsinghuaeclass.home.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.Modules;
import com.privetia.tsinghuaeclass.homepage.ui.holder.HomePageItemHolder;

import java.util.List;

public class HomeMenuAdapter extends BaseAdapter<Modules> {

    public HomeMenuAdapter(List<Modules> list) {
        super(list);
    }

    @Override
    public BaseViewHolder newViewHolder(View view, int viewType) {
        return new HomePageItemHolder(view);
    }

    @Override
    public int getLayoutId(int position) {
        // Every position returns the same layout, so all menu rows are built alike.
        return R.layout.homepage_recycle_list;
    }
}
