/*
 * Adapts a list of CourseData to rows built from the item_course layout, each filled by a
 * CourseItemHolder. The list goes unchanged to BaseAdapter, and the two overrides supply each
 * row's holder and layout.
 */
package com.privetia.tsinghuaeclass.course.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.course.ui.holder.CourseItemHolder;

import java.util.List;

public class CourseAdapter extends BaseAdapter<CourseData> {

    public CourseAdapter(List<CourseData> mData) {
        super(mData);
    }

    @Override
    public BaseViewHolder<CourseData> newViewHolder(View view, int viewType) {
        return new CourseItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_course;
    }


}
