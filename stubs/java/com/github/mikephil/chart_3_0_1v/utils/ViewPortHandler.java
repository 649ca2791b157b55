// Stand-in for MPAndroidChart's ViewPortHandler (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves: keeps the horizontal zoom.
package com.github.mikephil.chart_3_0_1v.utils;

public class ViewPortHandler {
    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        limitScale();
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        mMaxScaleX = maxScaleX;
        limitScale();
    }

    public float getScaleX() {
        return mScaleX;
    }

    private void limitScale() {
        mScaleX = Math.min(Math.max(mScaleX, mMinScaleX), mMaxScaleX);
    }
}
