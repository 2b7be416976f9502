// Stand-in for MPAndroidChart's IFillFormatter (com.github.PhilJay:MPAndroidChart, not served): says where a line's fill ends. The stand-in
// LineChart keeps it but draws no fill.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
