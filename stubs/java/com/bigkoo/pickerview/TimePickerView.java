// Stand-in for the Android-PickerView library's TimePickerView (com.bigkoo.pickerview): one wheel
// column for each shown field of year, month, day, hour, minute and second; 确定 hands the picked
// time, kept within the range given, to the caller's OnTimeSelectListener. Fields not shown keep
// the value of the date the picker opened on.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    // Wheel order: year, month, day, hour, minute, second.
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar rangeStart;
    private final Calendar rangeEnd;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        rangeStart = builder.rangeStart;
        rangeEnd = builder.rangeEnd;
        int startYear = rangeStart != null ? rangeStart.get(Calendar.YEAR) : builder.startYear;
        int endYear = rangeEnd != null ? rangeEnd.get(Calendar.YEAR) : builder.endYear;
        // Each wheel spans its whole field, where the library narrows the month and day wheels at
        // the ends of a range date, so here a time outside the range can be scrolled to and is
        // only pulled back on submit.
        int[][] bounds = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener dayBound = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayBound();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels[i] = addColumn(bounds[i][0], bounds[i][1]);
                wheels[i].setOnValueChangedListener(dayBound);
            }
        }
        if (builder.submitColor != 0) btnSubmit.setTextColor(builder.submitColor);
        if (builder.cancelColor != 0) btnCancel.setTextColor(builder.cancelColor);
        if (builder.titleBgColor != 0) titleBar.setBackgroundColor(builder.titleBgColor);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /** Moves the wheels to the given time. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        if (wheels[2] != null) wheels[2].setMaxValue(31);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(this.date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        updateDayBound();
    }

    // The day wheel ends at the last day of the month shown on the other wheels.
    private void updateDayBound() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private Calendar picked() {
        Calendar result = (Calendar) date.clone();
        result.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) result.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) result.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) result.set(FIELDS[i], wheels[i].getValue());
        }
        return result;
    }

    @Override
    protected void onSubmit(View v) {
        Calendar result = picked();
        if (rangeStart != null && result.before(rangeStart)) result = (Calendar) rangeStart.clone();
        if (rangeEnd != null && result.after(rangeEnd)) result = (Calendar) rangeEnd.clone();
        if (listener != null) {
            listener.onTimeSelect(result.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private int submitColor;
        private int cancelColor;
        private int titleBgColor;
        private int startYear = 1900;
        private int endYear = 2100;
        private Calendar rangeStart;
        private Calendar rangeEnd;
        private Calendar date;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /** First and last year on the year wheel. */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /** Earliest and latest time that can be picked; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.rangeStart = startDate == null ? null : (Calendar) startDate.clone();
            this.rangeEnd = endDate == null ? null : (Calendar) endDate.clone();
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
