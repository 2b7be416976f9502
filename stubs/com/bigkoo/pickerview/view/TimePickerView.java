// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served): a wheel for each field that setType turns
// on (year, month, day, hours, minutes, seconds), limited to the range given; 确定 hands the
// picked date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, String title, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end) {
        super(context, title);
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel(row);
            int field = FIELDS[i];
            if (field == Calendar.YEAR) {
                wheel.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
                wheel.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
            } else {
                // The day wheel always runs 1 to 31 here, whatever the month, and the range limits
                // only the year wheel; the library shortens the days to fit the month and limits
                // months and days at the ends of the range. Here a picked date is clamped on
                // confirm instead.
                wheel.setMinValue(date.getActualMinimum(field) + (field == Calendar.MONTH ? 1 : 0));
                wheel.setMaxValue(date.getMaximum(field) + (field == Calendar.MONTH ? 1 : 0));
            }
            wheel.setValue(date.get(field) + (field == Calendar.MONTH ? 1 : 0));
            wheels[i] = wheel;
        }
    }

    @Override
    protected void onConfirm(View row) {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                picked.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (start != null && picked.before(start)) {
            picked = (Calendar) start.clone();
        }
        if (end != null && picked.after(end)) {
            picked = (Calendar) end.clone();
        }
        listener.onTimeSelect(picked.getTime(), row);
    }
}
