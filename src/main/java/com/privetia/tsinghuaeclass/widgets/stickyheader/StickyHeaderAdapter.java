/*
 * Supplies a group id for each position, and creates and binds the header views that the section
 * decoration draws above each group.
 */
package com.privetia.tsinghuaeclass.widgets.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组吸顶标题的数据源：相邻两项的 headerId 不同处开始新的一组，headerId 为 -1 的项没有标题
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
