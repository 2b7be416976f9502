// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served): the chart's description label; the stand-in charts
// do not draw it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
