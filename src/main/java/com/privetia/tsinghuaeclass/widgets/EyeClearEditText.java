/*
 * Builds a horizontal row in code: a single-line password EditText that takes all spare width,
 * then a clear button and a show/hide button sized to their text. The visible flag is shared with
 * the eye button's click handler, which switches the input type between hidden and visible
 * password. A text watcher shows the clear button only while there is text. Callers reach the text
 * through getText() or the EditText itself through getMyEdie().
 */
package com.privetia.tsinghuaeclass.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;

/**
 * A password field with a button that clears it and one that shows or hides the text. The hint
 * comes from android:hint in the layout.
 */
public class EyeClearEditText extends LinearLayout {

    private EditText editText;
    private TextView clear;
    private TextView eye;
    private boolean visible;

    public EyeClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads only android:hint from the layout attributes, and the TypedArray must be recycled
        // once the value is taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();

        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Width 0 with weight 1 lets the field fill whatever space the two buttons leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clear = button(context, context.getString(R.string.eye_clear));
        // Starts hidden because the field starts empty; the text watcher below shows it.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        eye = button(context, context.getString(R.string.eye_show));
        eye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visible = !visible;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Moves the cursor back to the end of the text after the input type changes.
                editText.setSelection(editText.length());
                eye.setText(visible ? R.string.eye_hide : R.string.eye_show);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visible for any non-empty text, even one character, and gone again once the
                // clear button empties the field.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Converts 8 dp to pixels, truncated; at density 2.0 the padding is 16 px on each side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public Editable getText() {
        return editText.getText();
    }

    public EditText getMyEdie() {
        return editText;
    }
}
