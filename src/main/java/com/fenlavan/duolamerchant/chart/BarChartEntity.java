package com.fenlavan.duolamerchant.chart;

import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one bar series per non-null values[i] on the chart, coloured colors[i]; labels may be null.
 */
public class BarChartEntity extends BaseChartEntity<BarChart> {

    public BarChartEntity(BarChart chart, List<BarEntry>[] values, String[] labels, int[] colors, int valueColor, float textSize) {
        super(chart);
        List<BarDataSet> sets = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                sets.add(style(new BarDataSet(values[i], labels == null ? "" : labels[i]), colors[i], valueColor, textSize));
            }
        }
        chart.setData(new BarData(sets));
    }

    /**
     * In x units, so 0.55 leaves a gap of 0.45 between neighbouring bars.
     */
    public void setBarWidth(float barWidth) {
        mChart.getData().setBarWidth(barWidth);
        mChart.invalidate();
    }

    public void setDrawValueAboveBar(boolean above) {
        mChart.setDrawValueAboveBar(above);
    }
}
