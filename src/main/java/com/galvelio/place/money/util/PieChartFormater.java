/*
 * Formats pie chart values by dividing them by 100 and showing one decimal with a percent sign,
 * while each slice label comes unchanged from its entry.
 */
package com.galvelio.place.money.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public class PieChartFormater extends ValueFormatter {

    public DecimalFormat mFormat = new DecimalFormat("###,###,###0.0");

    private PieChart pieChart;

    public PieChartFormater() {
    }

    public PieChartFormater(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }
    @Override
    public String getFormattedValue(float value) {
        // For example, a value of 1234 becomes 12.34 and prints as "12.3 %".
        return mFormat.format(value / 100) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return pieEntry.getLabel();
    }
}
