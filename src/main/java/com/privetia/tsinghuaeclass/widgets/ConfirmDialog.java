/*
 * Shows a message with two text buttons in the dialog style. init() inflates the layout and looks
 * up the three views, so setMessage and the button setters only work after it; before that the
 * fields are still null. Each button's click first dismisses the dialog and then forwards the same
 * click to the caller's listener.
 */
package com.privetia.tsinghuaeclass.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;

/**
 * A question with a confirm and a cancel button; either button closes the dialog after its
 * listener ran. Call init() before the setters.
 */
public class ConfirmDialog extends Dialog {

    private TextView message;
    private TextView positive;
    private TextView negative;

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void init() {
        setContentView(R.layout.dialog_confirm);
        message = findViewById(R.id.dialog_message);
        positive = findViewById(R.id.dialog_positive);
        negative = findViewById(R.id.dialog_negative);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negative, text, listener);
    }

    /**
     * Both button setters use this. The listener runs after dismiss(), so it runs with the dialog
     * already closing.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
