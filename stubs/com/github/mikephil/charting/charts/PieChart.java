// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served): keeps its data and settings and draws plainly: a
// slice per entry in the data set's colours, the values outside the slices through the data's
// formatter (as percentages when setUsePercentValues(true)), the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart {

    private boolean usePercentValues;
    private int transparentCircleAlpha = 100;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    /**
     * This is stored only: no touch is handled, so the pie never turns.
     */
    private boolean rotationEnabled = true;
    /**
     * This is stored only: slice labels are never drawn, where the library draws each entry's
     * label by default.
     */
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private boolean drawCenterText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    @Override
    protected boolean drawData(Canvas canvas) {
        IDataSet<? extends Entry> set = data.getDataSets().get(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        if (total <= 0f) {
            return false;
        }
        float left = dp(extraLeftOffset);
        float top = dp(extraTopOffset);
        float width = getWidth() - left - dp(extraRightOffset);
        float height = getHeight() - top - dp(extraBottomOffset);
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f * 0.75f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        ValueFormatter formatter = data.getValueFormatter();
        boolean drawValues = data.isDrawValuesEnabled() && set.isDrawValuesEnabled();
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            float sweep = value / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (drawValues) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = formatter != null ? formatter.getFormattedValue(shown) : Utils.formatNumber(shown, 1, false);
                double middle = Math.toRadians(angle + sweep / 2f);
                paint.setColor(data.getValueTextColor());
                // Values are drawn outside the slices at 1.2 radii, where the library puts them
                // inside the slices by default.
                canvas.drawText(text, cx + (float) Math.cos(middle) * radius * 1.2f,
                        cy + (float) Math.sin(middle) * radius * 1.2f, paint);
            }
            angle += sweep;
        }

        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(12));
            // The centre text is drawn as a single line with its baseline at the centre, where the
            // library wraps it within the hole.
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
        return true;
    }
}
