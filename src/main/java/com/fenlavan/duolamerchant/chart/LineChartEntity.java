/*
 * Wraps a LineChart. The constructor builds one styled data set per series and installs them as
 * the chart's data. The setters then restyle those sets, the legend, the value labels, the zoom
 * limits and the marker on that same chart. Every setter that reads mChart.getData() relies on the
 * constructor having set it, so they can run in any order after construction.
 */
package com.fenlavan.duolamerchant.chart;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one line per values[i] on the chart, with label labels[i] and colour colors[i].
 */
public class LineChartEntity extends BaseChartEntity<LineChart> {

    public LineChartEntity(LineChart chart, List<Entry>[] values, String[] labels, int[] colors, int valueColor, float textSize) {
        super(chart);
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // values, labels and colors are read at the same index, so labels and colors must be
            // at least as long as values. A null series is not skipped here, unlike in the bar
            // entity.
            sets.add(style(new LineDataSet(values[i], labels[i]), colors[i], valueColor, textSize));
        }
        chart.setData(new LineData(sets));
    }

    /**
     * Sets the mode on every set built by the constructor, then redraws once.
     */
    public void setLineMode(LineDataSet.Mode mode) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            set.setMode(mode);
        }
        mChart.invalidate();
    }

    /**
     * There is no invalidate here or in updateLegendOrientation, so the legend changes show on the
     * chart's next redraw.
     */
    public void initLegend(Legend.LegendForm form, float formSize, int textColor) {
        Legend legend = mChart.getLegend();
        legend.setForm(form);
        legend.setFormSize(formSize);
        legend.setTextColor(textColor);
    }

    public void updateLegendOrientation(Legend.LegendVerticalAlignment vertical, Legend.LegendHorizontalAlignment horizontal,
                                        Legend.LegendOrientation orientation) {
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(vertical);
        legend.setHorizontalAlignment(horizontal);
        legend.setOrientation(orientation);
    }

    public void setDataValueFormatter(IValueFormatter formatter) {
        mChart.getData().setValueFormatter(formatter);
        mChart.invalidate();
    }

    /**
     * Equal values fix the horizontal zoom; the chart then scrolls sideways.
     */
    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mChart.getViewPortHandler().setMinMaxScaleX(minScaleX, maxScaleX);
        mChart.invalidate();
    }

    public void setMarkView(NewMarkerView markerView) {
        mChart.setMarker(markerView);
    }
}
