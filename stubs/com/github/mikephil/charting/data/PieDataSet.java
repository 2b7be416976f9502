// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart, not served): the slices of a pie and their settings. The stand-in
// PieChart draws each slice in its colour; the slice space and value-line settings are kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends BaseDataSet<PieEntry> implements IPieDataSet {

    private float valueLinePart1OffsetPercentage;
    private int valueLineColor;
    private float sliceSpace;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }
}
