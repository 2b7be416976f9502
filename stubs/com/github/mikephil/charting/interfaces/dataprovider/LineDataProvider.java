// Stand-in for MPAndroidChart's LineDataProvider (com.github.PhilJay:MPAndroidChart, not served): the chart type handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
    /** The lowest y value the chart shows. */
    float getYChartMin();
}
