package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the pickerview library (com.bigkoo:pickerview), which no registry here serves: a
 * dialog with one wheel per level of options (the second and third levels follow the choice
 * above them); submit hands the chosen positions to the listener. An item shows its
 * getPickerViewText() if it is an IPickerViewData, else its toString(). The look setters of the
 * Builder (divider, text colour and size, single line) change nothing here.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            return this;
        }

        public Builder setTextIsSingleLine(boolean singleLine) {
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * The library draws its own wheel views over the screen; here platform NumberPicker wheels in
     * an AlertDialog stand in, so the picker looks different even where the Builder's look setters
     * are called.
     */
    public void show() {
        PickerDialog dialog = new PickerDialog(builder.context);
        final NumberPicker wheel1 = dialog.addWheel(null);
        final NumberPicker wheel2 = options2 != null ? dialog.addWheel(null) : null;
        final NumberPicker wheel3 = options3 != null ? dialog.addWheel(null) : null;
        PickerDialog.setTexts(wheel1, texts(options1), false);
        if (wheel2 != null) {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    showLevel2(wheel1, wheel2, wheel3);
                }
            });
            showLevel2(wheel1, wheel2, wheel3);
        }
        if (wheel3 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    showLevel3(wheel1, wheel2, wheel3);
                }
            });
        }
        dialog.show(builder.title, null, null, builder.outSideCancelable, new PickerDialog.OnSubmit() {
            @Override
            public void onSubmit(View v) {
                builder.listener.onOptionsSelect(wheel1.getValue(),
                        wheel2 != null ? wheel2.getValue() : 0,
                        wheel3 != null ? wheel3.getValue() : 0, v);
            }
        });
    }

    private void showLevel2(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        PickerDialog.setTexts(wheel2, texts(at(options2, wheel1.getValue())), false);
        if (wheel3 != null) {
            showLevel3(wheel1, wheel2, wheel3);
        }
    }

    private void showLevel3(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        PickerDialog.setTexts(wheel3, texts(at(at(options3, wheel1.getValue()), wheel2.getValue())), false);
    }

    /** The sublist at index, or an empty one where a level has fewer entries (e.g. no cities). */
    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
