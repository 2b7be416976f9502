// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart, not served): turns a value (an axis position or a pie
// value) into the text the chart draws.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
