// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, not served): the settings of a chart axis. The stand-in LineChart
// reads the ones it draws with (line and grid colours, grid lines, minimum, label formatter).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private float[] gridDash;
    private float axisMinimum = Float.NaN;
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN when no minimum was set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }
}
