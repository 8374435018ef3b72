/*
 * Shows SortBean entries in a RecyclerView and groups them under sticky headers keyed by the first
 * character of each entry's sort letters. Rows are bound by FriendsItemHolder with one shared
 * layout, and each header is a single TextView showing the sort letters. getPositionForSection
 * lets an index letter jump to its group's first row.
 */
package com.privetia.tsinghuaeclass.myfriends.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.myfriends.ui.holder.FriendsItemHolder;
import com.privetia.tsinghuaeclass.widgets.stickyheader.StickyHeaderAdapter;

import java.util.List;

public class FriendsAdapter extends BaseAdapter<SortBean> implements StickyHeaderAdapter<RecyclerView.ViewHolder>{

    public FriendsAdapter(List<SortBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder<SortBean> newViewHolder(View view, int position) {
        return new FriendsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<SortBean> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.itemView.setLongClickable(true);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                return false;
            }
        });
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_friends;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(char section) {
        // Scans in list order and returns the first match, so with sort letters A, B, B a section
        // of 'B' returns 1, and a letter no entry has returns -1. Only the stored letters are
        // uppercased, so section must be passed in uppercase. An empty sort string makes charAt(0)
        // throw.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getData().get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to a long, so every row whose sort letters start with 'A' shares header
        // id 65 and is drawn under one header.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // The cast requires the root of the item_header layout to be a TextView.
        TextView textView = (TextView) viewholder.itemView;
        textView.setText(getItem(position).getSortLetters());
    }
}
