/*
 * Configures MPAndroidChart bar and line charts from parallel lists of labels and float series,
 * then fills them with data sets. setupBarChart and setupLineChart set chart, axis, legend and
 * marker options, then pass the series to setBarData or setLineData. Those two methods either
 * refill the chart's existing data sets in place or build new ones, with colors taken from the
 * shared arrays. Every series is indexed by position, so labels, x values and series must line up
 * item for item.
 */
package com.dranevex.assistant.myt.widgets.mpchart;

import android.graphics.Color;

import com.github.mikephil.charting.c.d;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.e.b.f;
import com.github.mikephil.charting.g.j;
import com.dranevex.assistant.myt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图表帮助类
 */
public class ChartHelper {

    /**
     * Eight light RGB colors kept as a public shared palette.
     */
    public static final int[] palette = {
            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200),
            Color.rgb(241, 214, 145), Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)
    };

    /**
     * Line colors used when setLineData gets no color array; series i takes index i % 3, so a
     * fourth series reuses the first color.
     */
    public static final int[] accentColors = {
            Color.parseColor("#FF59E08E"), Color.parseColor("#FFFBD646"),
            Color.rgb(233, 197, 23)
    };

    /**
     * Fill colors for a line chart with exactly one series, where i % 3 is always 0.
     */
    public static final int[] pastelColors = {
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208),
            Color.rgb(235, 228, 248)
    };

    /**
     * values1 and values2 pair with xAxisValues by position to give the bars' x positions, while
     * xList supplies label text for both the axis and the marker. Dragging stays on but scaling is
     * off, so the user scrolls sideways rather than zooming.
     */
    public static void setupBarChart(BarChart mChart, List<Integer> xAxisValues, List<Float> values1, List<Float> values2, String name1, String name2, List<String> xList) {
        List<List<Float>> values = new ArrayList<List<Float>>();
        values.add(values1);
        values.add(values2);
        mChart.getDescription().e(false);
        mChart.setPinchZoom(false);
        mChart.setExtraOffsets(5, 0, 0, 10);
        mChart.setDragEnabled(true);
        mChart.setDrawValueAboveBar(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        MyMarkerCustomView mv = new MyMarkerCustomView(mChart.getContext(), xList, values, R.layout.custom_marker_view);
        mChart.setMarker(mv);
        // 底部显示时间的 x 轴显示设置
        XAxis xAxis = mChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.f(true);
        xAxis.a(false);
        xAxis.h(12);
        xAxis.c(Color.parseColor("#999999"));

        xAxis.a(1f);
        xAxis.b(true);

        xAxis.a(xAxisValues.size());
        xAxis.c(true);
        xAxis.D = 10;

        xAxis.a(new d() {

            @Override
            public String a(float value, com.github.mikephil.charting.components.a axis) {
                // Negative values and values past the last label give an empty string. Otherwise
                // the value is truncated to an index, '-' becomes '.', and the first five
                // characters are dropped, so 'abcd-ef-gh' becomes 'ef.gh'. Labels must be at least
                // five characters long.
                if (value < 0 || value >= xList.size())
                    return "";
                else
                    return xList.get((int) value).replace("-", ".").substring(5, xList.get((int) value).length());
            }
        });

        YAxis yLeft = mChart.getAxisLeft();
        yLeft.i(5.0f);
        yLeft.b(0f);
        yLeft.h(12);
        yLeft.c(Color.parseColor("#999999"));
        yLeft.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.a(true);
        yLeft.d(true);
        yLeft.b(false);
        // Both series must be non-empty here, since Collections.max throws on an empty list. The
        // larger peak is raised by 10 percent before it goes to the left axis: peaks 100 and 80
        // give 110.
        if(values2.size()>0){
            Float max1=Collections.max(values1);
            Float max2=Collections.max(values2);
            Double dmax1=Double.valueOf(max1>max2?max1:max2)*1.1;
            Float fmax=Float.valueOf(dmax1.floatValue());
            yLeft.c(fmax);
        }

        // 隐藏右侧y轴
        YAxis yRight = mChart.getAxisRight();
        yRight.e(false);


        Legend mLegend = mChart.getLegend();
        mLegend.a(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.a(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.a(Legend.LegendOrientation.HORIZONTAL);
        mLegend.a(false);
        mLegend.a(Legend.LegendDirection.LEFT_TO_RIGHT);

        mLegend.a(Legend.LegendForm.SQUARE);
        mLegend.h(12);
        mLegend.g(8);
        mLegend.c(Color.parseColor("#666666"));

        // draw bar chart
        setBarData(mChart, xAxisValues, values1, values2, name1, name2, xList);

        // Applied after setBarData has put data on the chart; at most five x units are visible at
        // once.
        mChart.setVisibleXRangeMaximum(5.0f);
        mChart.a(2000);
        mChart.invalidate();

    }


    /**
     * x positions are the item indexes 0, 1, 2 … of each series, and labels come from xAxisList
     * through DateAxisFormatter. names needs one entry per series, and clors, when not null, at
     * least one color per series.
     */
    public static void setupLineChart(LineChart mChart, List<String> xAxisList, List<List<Float>> values, List<String> names, boolean showValues,int[] clors) {
        mChart.getDescription().e(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        // The marker reads the first two series of values, so a chart that can be touched needs at
        // least two.
        MyMarkerCustomView mv = new MyMarkerCustomView(mChart.getContext(), xAxisList, values, R.layout.custom_marker_view);
        mChart.setMarker(mv);


        DateAxisFormatter dateAxisFormatter = new DateAxisFormatter(xAxisList);

        XAxis xAxis = mChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);
        xAxis.b(false);

        xAxis.a(1f);
        xAxis.h(12);
        // A single label passes 0.3 instead of the count; any other count, including zero, is
        // passed unchanged.
        if(xAxisList.size()==1){
            xAxis.d(0.3f);

        }else{
            xAxis.d(xAxisList.size());
        }
        xAxis.c(Color.parseColor("#999999"));
        xAxis.f(false);
        xAxis.a(xAxisList.size());

        xAxis.a(dateAxisFormatter);
        xAxis.e(0.3f);


        YAxis yLeft = mChart.getAxisLeft();
        yLeft.h(12);
        yLeft.c(Color.parseColor("#999999"));
        yLeft.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeft.a(true);
        yLeft.b(false);

        if (showValues) {
            yLeft.d(false);
        }
        YAxis yRight = mChart.getAxisRight();
        yRight.e(false);

        Legend mLegend = mChart.getLegend();
        mLegend.a(Legend.LegendForm.CIRCLE);
        mLegend.a(8f);
        mLegend.h(12);
        mLegend.c(Color.parseColor("#666666"));
        mLegend.a(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.a(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.g(8);
        mLegend.a(Legend.LegendOrientation.HORIZONTAL);
        mLegend.a(false);
        mLegend.a(Legend.LegendDirection.LEFT_TO_RIGHT);


        setLineData(mChart,values,names,showValues,clors);
        mChart.setExtraOffsets(10, 0, 20, 10);
        mChart.setVisibleXRangeMaximum(5.0f);
        mChart.a(1500);

    }

    /**
     * Each item becomes an entry (index, value), so [3, 5] yields (0, 3) and (1, 5). If data sets
     * already exist, set i takes the new entries and name i in place, which needs at least as many
     * series and names as sets. Otherwise one LineDataSet is built per series.
     */
    public static void setLineData(LineChart mchart, List<List<Float>> values, List<String> names, boolean showVales,int[] clors) {
        List<List<Entry>> valuesList = new ArrayList<>();
        for (int l = 0; l < values.size(); l++) {
            List<Entry> listitem = new ArrayList<>();
            int count = values.get(l).size();
            for (int i = 0; i < count; i++) {
                listitem.add(new Entry(i, values.get(l).get(i)));
            }
            valuesList.add(listitem);
        }

        if (mchart.getData() != null && mchart.getData().d() > 0) {
            for (int i = 0; i < mchart.getData().d(); i++) {
                ((LineDataSet) mchart.getData().a(i)).a(valuesList.get(i));
                ((LineDataSet) mchart.getData().a(i)).a(names.get(i));
            }
            mchart.getData().b();
            mchart.h();
        } else {
            ArrayList<f> sets = new ArrayList<>();
            for (int i = 0; i < valuesList.size(); i++) {
                LineDataSet set1 = new LineDataSet(valuesList.get(i), names.get(i));

                set1.c(4f);
                set1.b(false);
                // Series i uses clors[i % series count]: with 3 series and 3 colors, 0, 1 and 2
                // map straight across.
                if(clors!=null){
                    set1.b(clors[i%valuesList.size()]);

                    set1.f(clors[i%valuesList.size()]);
                    set1.g(0xFFFFFFFF);
                }else{
                    set1.b(accentColors[i % 3]);

                    set1.f(accentColors[i % 3]);
                    set1.g(0xFFFFFFFF);
                }

                // Only a lone series gets the true flag and a pastel color.
                if (valuesList.size() == 1) {
                    set1.c(true);
                    set1.h(pastelColors[i % 3]);
                }

                sets.add(set1);
            }

            k data = new k(sets);

            // Value text shows at most two decimals through NumberFormatUtils; without showVales
            // the data gets a false flag instead of a formatter.
            if (showVales) {
                data.b(10f);
                data.a(new com.github.mikephil.charting.c.f() {
                    @Override
                    public String a(float value, Entry entry, int i, j viewPortHandler) {
                        return NumberFormatUtils.formatNumber(value, 2);
                    }
                });
            } else {
                data.a(false);
            }

            mchart.setData(data);
        }

    }


    /**
     * Each index of values1 becomes one entry per series, with x taken from xAxisValues, so
     * xAxisValues and values2 need at least as many items. Existing data is refilled through its
     * first two sets, which must both exist. Otherwise two sets are built in yellow and green,
     * with two-decimal value text.
     */
    public static void setBarData(BarChart mChart, List<Integer> xAxisValues, List<Float> values1, List<Float> values2, String name1, String name2, List<String> xList) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();

        int count = values1.size();
        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(xAxisValues.get(i), values1.get(i)));
            yVals2.add(new BarEntry(xAxisValues.get(i), values2.get(i)));
        }

        if (mChart.getData() != null && mChart.getData().d() > 0) {
            com.github.mikephil.charting.data.b set1 = (com.github.mikephil.charting.data.b) mChart.getData().a(0);
            com.github.mikephil.charting.data.b set2 = (com.github.mikephil.charting.data.b) mChart.getData().a(1);
            set1.a(yVals1);
            set2.a(yVals2);
            mChart.getData().b();
            mChart.h();
        } else {
            com.github.mikephil.charting.data.b set1 = new com.github.mikephil.charting.data.b(yVals1, name1);
            com.github.mikephil.charting.data.b set2 = new com.github.mikephil.charting.data.b(yVals2, name2);

            set1.a(false);
            set2.a(false);
            set1.b(Color.parseColor("#fdd746"));
            set2.b(Color.parseColor("#5be08f"));


            ArrayList<com.github.mikephil.charting.e.b.a> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            com.github.mikephil.charting.data.a data = new com.github.mikephil.charting.data.a(dataSets);
            data.b(10f);

            data.a(0.5f);
            data.a(new com.github.mikephil.charting.c.f() {

                @Override
                public String a(float value, Entry entry, int dataSetIndex,
                                j viewPortHandler) {
                    return NumberFormatUtils.formatNumber(value, 2);
                }
            });

            mChart.setData(data);
        }
        mChart.getBarData().a(0.45f);
        // Only with a non-empty second series, the axis gets the first x value and that value plus
        // the group count times the result for the 0.1 and 0 pair. For example, 7 groups with a
        // result of 1.0 give first x + 7.
        if(values2.size()>0){
            mChart.getXAxis().b(xAxisValues.get(0));

            XAxis xAxis = mChart.getXAxis();
            float groupSpace = mChart.getBarData().a(0.1f, 0f);

            // fit all groups into the x axis range
            float endYear = xAxisValues.size()*  groupSpace;
            xAxis.c(xAxisValues.get(0) + endYear);

            mChart.a(xAxisValues.get(0), 0.1f, 0f);
        }

    }

}
