package com.fenlavan.duolamerchant.chart;

import android.graphics.drawable.Drawable;

import com.github.mikephil.chart_3_0_1v.data.LineDataSet;

import java.util.List;

public class LineChartHelper {

    /**
     * Switches the area fill under each line i on or off; it is drawn with drawables[i], or in
     * colors[i] where that drawable is null.
     */
    public static void toggleFilled(LineChartEntity entity, Drawable[] drawables, int[] colors) {
        List<LineDataSet> sets = entity.mChart.getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            set.setDrawFilled(!set.isDrawFilledEnabled());
            set.setFillDrawable(drawables[i]);
            set.setFillColor(colors[i]);
        }
        entity.mChart.invalidate();
    }
}
