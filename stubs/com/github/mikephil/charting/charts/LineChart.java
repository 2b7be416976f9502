// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, not served): keeps its data, axes and settings and draws them
// plainly: horizontal grid lines, the axis lines, value labels on the left axis, x labels from the
// x axis formatter, and each data set as a polyline in its colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart implements LineDataProvider {

    /**
     * There are always five evenly spaced labels, and the left axis's label count is ignored,
     * where the library spaces its labels by the count and the range.
     */
    private static final int GRID_LINES = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * These flags are stored only: this stub handles no touch, so there is no scaling, dragging or
     * pinch zoom.
     */
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean dragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** The left axis minimum when one is set, else the lowest y of the data (0 with none). */
    @Override
    public float getYChartMin() {
        // Only the left axis counts, and with no minimum set the result is the exact lowest y,
        // where the library takes the smaller of both axes' minima, each padded below the data.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            return axisLeft.getAxisMinimum();
        }
        float yMin = Float.MAX_VALUE;
        if (data != null) {
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    yMin = Math.min(yMin, set.getEntryForIndex(i).getY());
                }
            }
        }
        return yMin == Float.MAX_VALUE ? 0 : yMin;
    }

    @Override
    protected boolean drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return false;
        }
        float yMin = getYChartMin();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float left = dp(40 + extraLeftOffset);
        float top = dp(12 + extraTopOffset);
        float right = getWidth() - dp(12 + extraRightOffset);
        float bottom = getHeight() - dp(24 + extraBottomOffset);

        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(axisLeft.getTextSize()));
        for (int i = 0; i <= GRID_LINES; i++) {
            float y = bottom - (bottom - top) * i / GRID_LINES;
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(Utils.formatNumber(yMin + (yMax - yMin) * i / GRID_LINES, 0, false),
                        left - dp(4), y, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        // The right axis is never drawn, though the library shows it by default.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }

        IDataSet<? extends Entry> first = data.getDataSets().get(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < first.getEntryCount() && xAxis.isEnabled(); i++) {
            float x = first.getEntryForIndex(i).getX();
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(x) : Utils.formatNumber(x, 0, false);
            if (label != null) {
                canvas.drawText(label, left + (right - left) * (x - xMin) / (xMax - xMin), bottom + dp(16), paint);
            }
        }

        // Only straight segments are drawn, with no point circles or value labels, which the
        // library draws by default.
        paint.setStyle(Paint.Style.STROKE);
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set instanceof ILineDataSet ? ((ILineDataSet) set).getLineWidth() : 1f));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(left + (right - left) * (a.getX() - xMin) / (xMax - xMin),
                        bottom - (bottom - top) * (a.getY() - yMin) / (yMax - yMin),
                        left + (right - left) * (b.getX() - xMin) / (xMax - xMin),
                        bottom - (bottom - top) * (b.getY() - yMin) / (yMax - yMin), paint);
            }
        }
        return true;
    }
}
