/*
 * Binds one AnnouncementBean to a row, putting its content and creation time in their text views.
 * The delete button is shown only when the bean's isDelete is true. A tap on the button reports
 * the row to the inherited listener with the 删除 click id, and AnnouncementFragment turns that into
 * a delete request.
 */
package com.privetia.tsinghuaeclass.im.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.config.EnumValues;

/**
 * One announcement: its text and time, and a delete button when the user may delete it.
 */
public class AnnocementItemHolder extends BaseViewHolder<AnnouncementBean> {
    private final TextView content;
    private final TextView time;
    private final TextView delete;

    public AnnocementItemHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
        time = itemView.findViewById(R.id.time);
        delete = itemView.findViewById(R.id.delete);
    }

    @Override
    public void bind(AnnouncementBean model, final int pos) {
        content.setText(model.getContent());
        time.setText(model.getCreateTime());
        delete.setVisibility(model.isDelete() ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every bind, so a recycled row reports the
        // position of its latest bind.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChildClick(v, pos, EnumValues.ClickType.删除.value);
            }
        });
    }
}
