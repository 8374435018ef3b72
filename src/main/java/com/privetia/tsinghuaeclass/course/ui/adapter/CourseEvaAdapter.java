/*
 * Adapts a list of CourseEvaData to rows built from the item_course_eva layout, each filled by a
 * CourseEvaHolder. The list goes unchanged to BaseAdapter, and the two overrides supply each row's
 * holder and layout.
 */
package com.privetia.tsinghuaeclass.course.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;
import com.privetia.tsinghuaeclass.course.ui.holder.CourseEvaHolder;

import java.util.List;

public class CourseEvaAdapter extends BaseAdapter<CourseEvaData> {

    public CourseEvaAdapter(List<CourseEvaData> mData) {
        super(mData);
    }

    @Override
    public BaseViewHolder<CourseEvaData> newViewHolder(View view, int viewType) {
        return new CourseEvaHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_course_eva;
    }

}
