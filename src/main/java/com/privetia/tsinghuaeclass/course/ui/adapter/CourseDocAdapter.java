/*
 * Adapts a list of CourseDocData to rows built from the item_course_doc layout, each filled by a
 * CourseDocHolder. The list goes unchanged to BaseAdapter, and the two overrides supply each row's
 * holder and layout.
 */
package com.privetia.tsinghuaeclass.course.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.course.ui.holder.CourseDocHolder;

import java.util.List;

public class CourseDocAdapter extends BaseAdapter<CourseDocData> {

    public CourseDocAdapter(List<CourseDocData> mData) {
        super(mData);
    }

    @Override
    public BaseViewHolder<CourseDocData> newViewHolder(View view, int viewType) {
        return new CourseDocHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_course_doc;
    }

}
