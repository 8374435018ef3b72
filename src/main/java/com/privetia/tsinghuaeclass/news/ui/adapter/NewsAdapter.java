/*
 * Feeds a list of NewsBean items into BaseAdapter. Every position uses the item_news layout, and
 * each row is displayed by a NewsItemHolder built on that inflated view.
 */
package com.privetia.tsinghuaeclass.news.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.news.ui.holder.NewsItemHolder;

import java.util.List;

public class NewsAdapter extends BaseAdapter<NewsBean> {
    public NewsAdapter(List<NewsBean> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder<NewsBean> newViewHolder(View view, int position) {
        // The position is ignored because every row uses the same holder type.
        return new NewsItemHolder(view);
    }

    @Override
    public int getLayoutId(int position) {
        // One layout for all rows, which matches the single holder type above.
        return R.layout.item_news;
    }
}
