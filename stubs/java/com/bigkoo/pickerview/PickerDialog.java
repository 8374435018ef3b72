package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Part of the stand-in for the pickerview library (com.bigkoo:pickerview), which no registry here
 * serves: the dialog both pickers show, a row of NumberPicker wheels with submit and cancel
 * buttons.
 */
final class PickerDialog {
    final Context context;
    final LinearLayout row;

    PickerDialog(Context context) {
        this.context = context;
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
    }

    /** Adds a wheel, followed by its label when the label is not empty. */
    NumberPicker addWheel(String label) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            row.addView(labelView);
        }
        return wheel;
    }

    /** Shows the texts on the wheel; an empty list shows one empty entry. */
    static void setTexts(NumberPicker wheel, String[] texts, boolean cyclic) {
        if (texts.length == 0) {
            texts = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** onSubmit gets the submit button as its view. */
    void show(String title, String submitText, String cancelText, boolean outSideCancelable,
              final OnSubmit onSubmit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(row);
        DialogInterface.OnClickListener submit = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSubmit.onSubmit(((AlertDialog) dialog).getButton(which));
            }
        };
        if (submitText != null) {
            builder.setPositiveButton(submitText, submit);
        } else {
            builder.setPositiveButton(android.R.string.ok, submit);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        } else {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    interface OnSubmit {
        void onSubmit(View v);
    }
}
