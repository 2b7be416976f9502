// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served): the type handed to MarkerView.refreshContent. This
// stand-in highlights nothing, so it carries no values.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
