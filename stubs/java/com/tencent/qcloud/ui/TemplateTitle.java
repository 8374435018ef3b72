/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk / qcloud presentation), which can't be had here: a title bar: back (finishes the activity), the title (the app sets
 * none), and an action text on the right.
 */
package com.tencent.qcloud.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TemplateTitle extends LinearLayout {
    private final TextView more;

    /**
     * The attrs go only to LinearLayout: title, back and more texts are not read from XML as in
     * the IM demo.
     */
    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more = new TextView(context);
        more.setText("确定");
        addView(more);
    }

    public void setMoreTextAction(OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
