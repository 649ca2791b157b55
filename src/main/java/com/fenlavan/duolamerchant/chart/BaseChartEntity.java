package com.fenlavan.duolamerchant.chart;

import com.github.mikephil.chart_3_0_1v.charts.BarLineChartBase;
import com.github.mikephil.chart_3_0_1v.data.DataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

/**
 * Shared by the line and bar chart entities: the chart they fill and its axis labels.
 */
public abstract class BaseChartEntity<C extends BarLineChartBase<?>> {
    protected final C mChart;

    protected BaseChartEntity(C chart) {
        mChart = chart;
    }

    protected static <S extends DataSet<?>> S style(S set, int color, int valueColor, float textSize) {
        set.setColor(color);
        set.setValueTextColor(valueColor);
        set.setValueTextSize(textSize);
        return set;
    }

    /**
     * Labels of the x axis and the left y axis.
     */
    public void setAxisFormatter(IAxisValueFormatter xFormatter, IAxisValueFormatter yFormatter) {
        mChart.getXAxis().setValueFormatter(xFormatter);
        mChart.getAxisLeft().setValueFormatter(yFormatter);
        mChart.invalidate();
    }
}
