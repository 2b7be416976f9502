// Stand-in for MPAndroidChart's IDataSet (com.github.PhilJay:MPAndroidChart, not served): what the stand-in charts read from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The colour for the entry at index; colours repeat when there are fewer than entries. */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
