// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, not served): the x axis and its settings. The stand-in LineChart draws
// its labels along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition position;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
