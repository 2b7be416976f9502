/*
 * Marker popup for touched chart points: it inflates the given layout, writes the highlighted
 * entry's value into its tv_value text, and sits centered above the point.
 */
package com.galvelio.place.money.view;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.galvelio.place.money.R;

import java.text.DecimalFormat;

/**
 * 图标坐标 显示类
 *
 */
@SuppressLint("ViewConstructor")
public class LineChartMarkView extends MarkerView {

    private final TextView tvContent;

    public LineChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        // find your layout components
        tvContent = (TextView) findViewById(R.id.tv_value);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height puts the popup's bottom center on the
        // touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    // called every time the MarkerView is redrawn to update the shown value
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String text;
        // Candle entries show their high rounded to a whole number with thousands separators;
        // other entries show y with at most two decimals, so 3.456 shows as 3.46 and 2.0 as 2.
        if(e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            text = Utils.formatNumber(ce.getHigh(), 0, true);
        }else {
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            text = decimalFormat.format(e.getY());
        }
        tvContent.setText(text);
        // The text is set before super, which measures and lays out the view, so the popup is
        // sized for the new value.
        super.refreshContent(e, highlight);
    }



}
