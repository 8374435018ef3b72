/*
 * Adapts a list of SortBean rows into a list sectioned by letter, with sticky headers. Every row
 * uses the same layout and a GroupItemHolder that carries the adapter's list type, which the
 * holder uses to pick its binder. Header ids come from each row's first sort letter, so
 * neighbouring rows that share a letter share one header. getPositionForLetter lets a caller find
 * the first row for a letter.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.widgets.stickyheader.StickyHeaderAdapter;

import java.util.List;

public class SchoolmateGroupAdapter extends BaseAdapter<SortBean> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    private final int listType;

    public SchoolmateGroupAdapter(List<SortBean> data, int type) {
        super(data);
        listType=type;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_school_group;
    }

    @Override
    public BaseViewHolder<SortBean> newViewHolder(View itemView,int viewType) {
            return new GroupItemHolder(itemView,listType);
    }

    /**
     * Linear scan that returns the first row whose sort letters, upper-cased, start with section.
     * Example: section 'B' matches a row whose letters are "bei". Returns -1 when no row matches.
     */
    public int getPositionForLetter(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = getData().get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // Class, class-group and grade lists return -1 for every row instead of a letter-based id.
        if (listType==EnumValues.ListType.班级.value||listType==EnumValues.ListType.班级群.value||listType==EnumValues.ListType.年级.value){
            return -1;
        }
        // The char widens to its code, so 'C' gives 67.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView;
        String content = getItem(position).getSortLetters();
        // In 我的群 lists the sort letter only marks the section: "A" is labelled 管理的群, and any other
        // letter 加入的群.
        if (listType==EnumValues.ListType.我的群.value){
            if (TextUtils.equals("A",content)){
                content="管理的群";
            }else{
                content="加入的群";
            }
        }
        textView.setText(content);
    }
}
