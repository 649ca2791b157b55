// Stand-in for MPAndroidChart's AxisBase (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.chart_3_0_1v.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;
    private DashPathEffect mGridDashPathEffect;
    private float mGridLineWidth = 1f;

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * NaN until set; the chart then takes the smallest value of its data.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /**
     * NaN until set; the chart then takes the largest value of its data.
     */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }
}
