// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served): a y axis (left or right) and its settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
