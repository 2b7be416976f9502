package com.galvelio.place.money.view;

import a.e.a.a.f.f_2;
import a.e.a.a.f.l;
import a.e.a.a.h.a.g;
import a.e.a.a.n.k;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.e_2;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.components.j;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.o;
import com.galvelio.place.money.R;
import com.galvelio.place.money.util.StringUtils;

import java.util.ArrayList;

/**
 * 折线图管理类
 */
public class LineChartManager {

    private LineChart lineChart;

    /**
     * The chart is configured right away, and labelCount and cvf go to the x axis.
     */
    public LineChartManager(LineChart lineChart, int labelCount, l cvf) {
        this.lineChart = lineChart;
        /*初始化折线图的一些基本信息*/
        initChart(lineChart, labelCount, cvf);
    }

    private void initChart(LineChart lineChart, int count, l cvf) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.BLUE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.getDescription().g(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        /*是否可以拖拽*/
        lineChart.setDragEnabled(true);
        /*折线图例 标签 设置*/
        j axisLeft = lineChart.getAxisLeft();
        axisLeft.h(Color.parseColor("#9A9A9A"));
        axisLeft.h0(true);
        axisLeft.Y(Color.WHITE);
        axisLeft.n0(Color.parseColor("#9A9A9A"));
        axisLeft.r(10, 10, 0);
        axisLeft.e0(0f);
        i xAxis = lineChart.getXAxis();
        xAxis.h0(false);
        xAxis.h(Color.parseColor("#9A9A9A"));//x轴刻度字体颜色设置
        xAxis.A0(i.a_2.BOTTOM);
        xAxis.u0(cvf);
        xAxis.r0(count, true);
        // Only more than 8 labels take this extra x-axis setting.
        if (count > 8) {
            xAxis.z0(-30);
        }
        j yAxisRight = lineChart.getAxisRight();
        yAxisRight.g(false);
        lineChart.setExtraRightOffset(10);
        lineChart.j(2000, 2000);//X轴和Y轴是否同时显示动画
        e_2 legend = lineChart.getLegend();
        /*设置图示最下面显示的类型*/
        legend.i(9);
        legend.T(e_2.c_2.LINE);
        legend.Y(e_2.d_2.CENTER);
    }

    /**
     * 曲线初始化设置
     */
    public o initLineDataSet(Context mContext, ArrayList<Entry> dataList,
                                               String name, String color,
                                               String fillcolor, int res) {
        // 定义一个曲线对象
        o lineSet=new o(dataList, name);
        // color and fillcolor must be valid color strings such as "#9A9A9A", or Color.parseColor
        // throws IllegalArgumentException. The set is returned without being added to the chart.
        lineSet.y1(Color.parseColor(color));
        lineSet.n2(Color.parseColor(color));//折线图交点上小圆点的颜色
        lineSet.g2(2f);
        lineSet.z2(o.a_2.HORIZONTAL_BEZIER);
        /*设置曲线的张力*/
        lineSet.b2(2f);
        lineSet.g(true);
        lineSet.Z1(false);
        lineSet.T1(Color.parseColor(fillcolor));
        lineSet.u(true);
        lineSet.R0(false);
        lineSet.w2(false);
        if(k.C() >= 18) {
            // A res of 0 or below skips the drawable, so pass 0 for none.
            if (res > 0)
                lineSet.f2(ContextCompat.getDrawable(mContext, res));
        }
        lineSet.y2(new f_2() {// 设置填充线的位置
            @Override
            public float getFillLinePosition(a.e.a.a.h.b.f_2 dataSet, g dataProvider) {
                // This reads the captured list on each call, so entries added to it later change
                // the result; 5 entries give 5.
                return dataList.size();
            }
        });
        // An empty name hides the legend of the whole chart, not only this set, and nothing here
        // shows it again.
        if(StringUtils.isEmpty(name))lineChart.getLegend().g(false);
        return lineSet;
    }

    public void setMarkerView(Context context) {
        //自定义markview来显示坐标内容
        MarkerView mv = new LineChartMarkView(context, R.layout.layout_markview);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }
}
