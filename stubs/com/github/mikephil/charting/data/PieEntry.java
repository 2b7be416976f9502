// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart, not served): a pie slice's value (its y) and label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
