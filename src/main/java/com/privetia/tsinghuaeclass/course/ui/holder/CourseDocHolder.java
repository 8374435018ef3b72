/*
 * Fills one course document row. The name goes in one text view, and the file size plus the
 * creation time, passed through DateUtils.normalizeDateMinutes, go in the other.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.utils.DateUtils;

public class CourseDocHolder extends BaseViewHolder<CourseDocData> {
    @BindView(R.id.doc_name)
    TextView docName;
    @BindView(R.id.doc_time_size)
    TextView docTimeSize;

    public CourseDocHolder(View view) {
        super(view);
    }

    @Override
    public void bind(CourseDocData item, int position) {
        docName.setText(item.getCourseDocName());
        // Two spaces separate the parts, and %s accepts any type, so a null size prints as "null".
        docTimeSize.setText(String.format("%s  %s", item.getFileSize(), DateUtils.normalizeDateMinutes(item.getCreateTime())));
    }

}
