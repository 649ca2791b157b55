// Stand-in for MPAndroidChart's BarData (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * In x units: 1 leaves no gap between bars at neighbouring x values.
     */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }
}
