/*
 * Shows a full-window dialog, built from the dialog_alert layout, over the given activity with a
 * transparent background. Tapping outside it or tapping the tv_sure view dismisses it. Each call
 * to show inflates a fresh view and builds a new dialog, replacing the ones held in the fields.
 */
package com.privetia.tsinghuaeclass.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;

/**
 * 对话框
 */

public class AlertDialogHelper {

    private Dialog dialog;
    private TextView tvText;
    private TextView tvSure;

    public void show(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_alert, null);
        tvText = (TextView) view.findViewById(R.id.tv_text);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);

        dialog = new Dialog(activity,R.style.dialog);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //设置背景透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        //设置dialog大小，Dialog默认不是全屏
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // FILL_PARENT in both directions makes the dialog window cover the whole screen instead of
        // wrapping its content.
        attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        attributes.height = WindowManager.LayoutParams.FILL_PARENT;
        dialog.show();

        // The listener is attached after show, and it dismisses whichever dialog the field holds
        // when the click happens.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
