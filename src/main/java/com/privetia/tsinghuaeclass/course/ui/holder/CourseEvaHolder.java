/*
 * Fills one course evaluation row with the evaluation name, plus a state label that is visible
 * only when the item is finished.
 */
package com.privetia.tsinghuaeclass.course.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;

public class CourseEvaHolder extends BaseViewHolder<CourseEvaData> {
    @BindView(R.id.eva_name)
    TextView evaName;
    @BindView(R.id.eva_state)
    TextView evaState;

    public CourseEvaHolder(View view) {
        super(view);
    }

    @Override
    public void bind(CourseEvaData item, int position) {
        evaName.setText(item.getCourEvaluateName());
        // INVISIBLE rather than GONE keeps the label's space, so the row layout is the same either
        // way.
        evaState.setVisibility(item.isFinish() ? View.VISIBLE : View.INVISIBLE);

    }

}
