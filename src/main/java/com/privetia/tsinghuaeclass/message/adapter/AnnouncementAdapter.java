/*
 * Binds announcement items to list rows. Each AnnouncementBean is shown by an AnnocementItemHolder
 * built over the item_announcement layout, which is used for every position.
 */
package com.privetia.tsinghuaeclass.message.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.im.ui.holder.AnnocementItemHolder;

import java.util.List;

/**
 * 公告列表的adapter
 */
public class AnnouncementAdapter extends BaseAdapter<AnnouncementBean> {

    public AnnouncementAdapter(List<AnnouncementBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder<AnnouncementBean> newViewHolder(View view, int viewType) {
        // The holder is created from the already inflated row view. viewType is ignored because
        // getLayoutId gives a single row layout.
        return new AnnocementItemHolder(view);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_announcement;
    }
}
