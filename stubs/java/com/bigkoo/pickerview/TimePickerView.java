package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the pickerview library (com.bigkoo:pickerview), which no registry here serves: a
 * dialog with a wheel for each field that setType turns on (year, month, day, hour, minute,
 * second), starting at setDate's time (now by default). Submit hands the date to the listener,
 * kept within setRangDate's bounds; fields without a wheel keep setDate's values. The text sizes
 * and isCenterLabel change nothing here.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText;
        private String submitText;
        private String title;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String[] labels = new String[6];

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        // The real TimePickerView builds its wheels once and keeps their position between show()
        // calls, so a reopened picker shows the last pick; here each show() builds fresh wheels
        // that start again at setDate's time, or now.
        final Calendar picked = Calendar.getInstance();
        if (builder.date != null) {
            picked.setTimeInMillis(builder.date.getTimeInMillis());
        }
        PickerDialog dialog = new PickerDialog(builder.context);
        final NumberPicker[] wheels = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            if (builder.type[i]) {
                wheels[i] = dialog.addWheel(builder.labels[i]);
            }
        }
        int firstYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        // In the real library, the first and last year of setRangDate's range also narrow the
        // month, day and time wheels. Here only the year wheel is bounded, and a pick outside the
        // range is moved to the nearest bound on submit.
        setRange(wheels[0], firstYear, lastYear, picked.get(Calendar.YEAR));
        setRange(wheels[1], 1, 12, picked.get(Calendar.MONTH) + 1);
        setRange(wheels[3], 0, 23, picked.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, picked.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, picked.get(Calendar.SECOND));
        updateDays(wheels, picked);
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(wheels, picked);
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthChange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthChange);
        }
        dialog.show(builder.title, builder.submitText, builder.cancelText, builder.outSideCancelable,
                new PickerDialog.OnSubmit() {
                    @Override
                    public void onSubmit(View v) {
                        readWheels(wheels, picked);
                        if (builder.startDate != null && picked.before(builder.startDate)) {
                            picked.setTimeInMillis(builder.startDate.getTimeInMillis());
                        } else if (builder.endDate != null && picked.after(builder.endDate)) {
                            picked.setTimeInMillis(builder.endDate.getTimeInMillis());
                        }
                        builder.listener.onTimeSelect(picked.getTime(), v);
                    }
                });
    }

    private void setRange(NumberPicker wheel, int min, int max, int value) {
        if (wheel != null) {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(builder.cyclic);
        }
    }

    /** The day wheel ends at the length of the month the wheels show. */
    private void updateDays(NumberPicker[] wheels, Calendar picked) {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0] != null ? wheels[0].getValue() : picked.get(Calendar.YEAR),
                wheels[1] != null ? wheels[1].getValue() - 1 : picked.get(Calendar.MONTH), 1);
        int day = wheels[2].getMaxValue() > 0 ? wheels[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheels[2], 1, days, Math.min(day, days));
    }

    private static void readWheels(NumberPicker[] wheels, Calendar picked) {
        int day = wheels[2] != null ? wheels[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
        // day 1 while year and month change, so a shorter month does not roll the date over
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                picked.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
