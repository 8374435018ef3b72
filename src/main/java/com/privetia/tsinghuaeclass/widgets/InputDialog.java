/*
 * Inflates its layout in the constructor, so the input field and both buttons exist right away and
 * need no separate setup call. Neither button dismisses the dialog by itself, so a listener must
 * call dismiss() when it wants the dialog closed. getInput() reads the current text at the moment
 * it is called.
 */
package com.privetia.tsinghuaeclass.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.privetia.tsinghuaeclass.R;

/**
 * Asks for one line of text. The listeners decide whether the dialog closes.
 */
public class InputDialog extends Dialog {

    private final EditText input;

    public InputDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_input);
        input = findViewById(R.id.dialog_input);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_input_confirm).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_input_cancel).setOnClickListener(listener);
    }

    public String getInput() {
        return input.getText().toString();
    }
}
