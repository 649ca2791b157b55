// Stand-in for MPAndroidChart's BarChart (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether values are written above the bars or just inside their tops.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    /**
     * A tapped bar gets no highlight fill, whereas the library's renderer paints the highlighted
     * bar over in the set's highlight colour.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = getData().getBarWidth() / 2;
        List<BarDataSet> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (BarEntry e : set.getValues()) {
                float top = py(e.getY());
                float bottom = Math.min(mContent.bottom, py(0));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(px(e.getX() - halfWidth), Math.min(top, bottom), px(e.getX() + halfWidth), Math.max(top, bottom), mPaint);
                if (set.isDrawValuesEnabled()) {
                    float offset = set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity;
                    drawValue(canvas, set, i, e, px(e.getX()), mDrawValueAboveBar ? top - offset / 2 : top + offset);
                }
            }
        }
    }
}
