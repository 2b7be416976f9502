/*
 * Configures an MPAndroidChart line chart and builds styled data sets for it. The constructor
 * applies the shared chart, axis and legend setup once. initLineDataSet then creates each filled
 * bezier curve, and setMarkerView attaches a popup that shows the touched value. The chart passed
 * in is kept, so data sets and markers belong to that same chart, while adding the data sets to it
 * is left to the caller.
 */
package com.galvelio.place.money.view;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galvelio.place.money.R;
import com.galvelio.place.money.util.StringUtils;

import java.util.ArrayList;

/**
 * 折线图管理类
 */
public class LineChartManager {

    private LineChart lineChart;

    /**
     * labelCount sets how many x axis labels are forced, and cvf turns x values into label text.
     */
    public LineChartManager(LineChart lineChart, int labelCount, ValueFormatter cvf) {
        this.lineChart = lineChart;
        /*初始化折线图的一些基本信息*/
        initChart(lineChart, labelCount, cvf);
    }

    private void initChart(LineChart lineChart, int count, ValueFormatter cvf) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.BLUE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.getDescription().setEnabled(false);
        // Scaling and pinch zoom are off while dragging stays on, so the user can pan but not
        // zoom.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        /*是否可以拖拽*/
        lineChart.setDragEnabled(true);
        /*折线图例 标签 设置*/
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#9A9A9A"));
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisLineColor(Color.WHITE);
        axisLeft.setGridColor(Color.parseColor("#9A9A9A"));
        axisLeft.enableGridDashedLine(10, 10, 0);
        // With the left axis starting at zero, the fill formatter below fills each curve down to
        // zero.
        axisLeft.setAxisMinimum(0f);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#9A9A9A"));//x轴刻度字体颜色设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(cvf);
        // Passing true forces exactly count evenly spaced labels, even where they do not fall on
        // data points.
        xAxis.setLabelCount(count, true);
        // With more than eight labels they are tilted by 30 degrees so neighbours overlap less.
        if (count > 8) {
            xAxis.setLabelRotationAngle(-30);
        }
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        // Only the left axis is drawn, and 10 dp of extra room is added at the right edge.
        lineChart.setExtraRightOffset(10);
        lineChart.animateXY(2000, 2000);//X轴和Y轴是否同时显示动画
        Legend legend = lineChart.getLegend();
        /*设置图示最下面显示的类型*/
        legend.setTextSize(9);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    }

    /**
     * 曲线初始化设置
     */
    public LineDataSet initLineDataSet(Context mContext, ArrayList<Entry> dataList,
                                               String name, String color,
                                               String fillcolor, int res) {
        // 定义一个曲线对象
        LineDataSet lineSet=new LineDataSet(dataList, name);
        // color and fillcolor must be strings Color.parseColor accepts, such as #RRGGBB, or it
        // throws IllegalArgumentException.
        lineSet.setColor(Color.parseColor(color));
        lineSet.setCircleColor(Color.parseColor(color));//折线图交点上小圆点的颜色
        lineSet.setLineWidth(2f);
        lineSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        /*设置曲线的张力*/
        lineSet.setCubicIntensity(2f);
        lineSet.setDrawValues(true);
        lineSet.setDrawCircles(false);
        lineSet.setFillColor(Color.parseColor(fillcolor));
        lineSet.setDrawFilled(true);
        lineSet.setDrawHorizontalHighlightIndicator(false);
        lineSet.setDrawCircleHole(false);
        // Drawable fills need API 18 or newer; on older versions, or when res is 0 or less, the
        // plain fill color is used.
        if(Utils.getSDKInt() >= 18) {
            if (res > 0)
                lineSet.setFillDrawable(ContextCompat.getDrawable(mContext, res));
        }
        lineSet.setFillFormatter(new IFillFormatter() {// 设置填充线的位置
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill reaches down to the bottom of the chart's y range.
                return dataProvider.getYChartMin();
            }
        });
        // A data set without a name turns off the whole chart legend, including the entries for
        // data sets built earlier.
        if(StringUtils.isEmpty(name))lineChart.getLegend().setEnabled(false);
        return lineSet;
    }

    /**
     * The layout_markview layout must hold the tv_value text view that LineChartMarkView looks up,
     * and invalidate redraws the chart with the new marker.
     */
    public void setMarkerView(Context context) {
        //自定义markview来显示坐标内容
        MarkerView mv = new LineChartMarkView(context, R.layout.layout_markview);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }
}
