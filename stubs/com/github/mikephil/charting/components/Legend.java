// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served): the legend settings; the stand-in charts keep them and
// do not draw a legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private LegendForm form;
    private LegendHorizontalAlignment horizontalAlignment;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public enum LegendForm {
        LINE
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }
}
