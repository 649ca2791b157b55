/*
 * Fragment that shows one bar chart of three values. updataXBarChart places the actual, budget and
 * yoy values at x positions 1, 2 and 3 and hands them, with a colour and a text size, to a
 * BarChartEntity. It then turns off zoom and the legend, moves the left-axis labels inside the
 * chart, runs a one-second Y animation, gives the three positions fixed labels, formats bar values
 * as prices and widens the left axis around the data. The chart field comes from the view binding,
 * so the method can only run once the view is bound.
 */
package com.fenlavan.duolamerchant.ui;

import android.graphics.Color;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.chart.BarChartEntity;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.github.mikephil.chart_3_0_1v.animation.Easing;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class MyBarCharFrgView extends BaseFragment{

    /**
     * The binder sets this in bind and clears it in unbind, so calling updataXBarChart while it is
     * null throws a NullPointerException.
     */
    @Bind(R.id.new_the_bar_chart)
    BarChart      xBarChart;

    @Override
    protected int getLayoutId() {
        // The binder looks up new_the_bar_chart as a required view, so this layout must contain a
        // view with that id.
        return R.layout.frg_mychar;
    }

    public void updataXBarChart(float actualValue, float budgetValue, final float yoyValue) {
        // Only slot 0 is filled below, so the other two slots are still null when the array is
        // passed on.
        List<BarEntry>[]         entries = new ArrayList[3];
        int[]    MATCOLORS = {Color.parseColor("#FF2192FA")};
        ArrayList<BarEntry> barEntries0 = new ArrayList<>();
        // Positions 1, 2 and 3 must match the exact values that the first axis formatter below
        // maps to labels.
        barEntries0.add(new BarEntry(1, actualValue));
        barEntries0.add(new BarEntry(2, budgetValue));
        barEntries0.add(new BarEntry(3, yoyValue));
        entries[0] = barEntries0;
        // Clears the values left by any earlier call before the new entity is built.
        if (xBarChart.getData() != null) {
            xBarChart.getData().clearValues();
        }
        BarChartEntity barChartEntity = new BarChartEntity(
                xBarChart,
                entries,
                null,
                MATCOLORS,
                Color.parseColor("#FF333333"),
                10f);
        barChartEntity.setBarWidth(0.55f);
        barChartEntity.setDrawValueAboveBar(true);
        // Zoom and scaling are off, so the three bars keep their fitted size.
        xBarChart.setPinchZoom(false);
        xBarChart.setScaleEnabled(false);
        xBarChart.getLegend().setEnabled(false);
        xBarChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        xBarChart.animateY(1000, Easing.EasingOption.EaseInOutQuart);
        final String[] labels = {"发起和分享", "参团订单","拼团成功订单"};
        barChartEntity.setAxisFormatter(
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The comparison is exact, so only positions 1, 2 and 3 get a label, and
                        // any other value, such as 1.5, gets an empty string.
                        if (value == 1) {
                            return labels[0];
                        } else if (value == 2) {
                            return labels[1];
                        } else if (value==3){
                            return labels[2];
                        }
                        return "";
                    }
                },
                new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axisBase) {
                        return "";
                    }
                }
        );
        // Assumes getData() is non-null here and relies on the BarChartEntity setup above to
        // supply the data.
        xBarChart.getData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The float is turned into text first, so 12.5 becomes "12.5", and
                // CourseDataHelper then formats it.
                String fprice=""+value;
                return CourseDataHelper.getFormatPrice(fprice);
            }
        });

        // Leave headroom above the tallest bar; fall back to 100 when there is no data
        float yMaxValue = xBarChart.getData().getYMax()==0?100:xBarChart.getData().getYMax();
        // Adds 1/5.5 of the maximum as headroom, so a tallest bar of 11 gives 11 / 5.5 + 11 = 13.
        float maxvalue = yMaxValue / 5.5f + yMaxValue;
        // The top is never below 5, so a maximum of 2 gives 2.36, which is raised to 5.
        maxvalue=maxvalue<5?5:maxvalue;
        xBarChart.getAxisLeft().setAxisMaximum(maxvalue);
        // Lowers the minimum by a fifth, so a smallest value of 10 gives 10 - 2 = 8 and a smallest
        // value of 0 stays 0.
        float minvalue = xBarChart.getData().getYMin() - (xBarChart.getData().getYMin() / 5f);
        xBarChart.getAxisLeft().setAxisMinimum(minvalue);
    }

}
