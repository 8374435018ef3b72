/*
 * Row holder for PartBean lists. Its single TextView is filled in by PartItemHolder_ViewBinding,
 * and bind shows the row's one-based position, for example "1" at position 0. The row is styled
 * blue with the primary colour when the item is marked clicked, and grey otherwise.
 */
package com.privetia.tsinghuaeclass.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.PartBean;

public class PartItemHolder extends BaseViewHolder<PartBean> {
    @BindView(R.id.item)
    TextView item;
    public PartItemHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void bind(PartBean data, int position) {
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // style of the item it showed before.
        if (data.isClick()){
            item.setBackgroundResource(R.drawable.shape_blue_around);
            item.setTextColor(ContextCompat.getColor(ToastUtils.getContext(), R.color.colorPrimary));
        }else {
            item.setBackgroundResource(R.drawable.shape_grey_around);
            item.setTextColor(ContextCompat.getColor(ToastUtils.getContext(), R.color.dark_grey));
        }
        item.setText(String.valueOf(position+1));
    }
}
