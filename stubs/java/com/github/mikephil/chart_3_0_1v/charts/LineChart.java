// Stand-in for MPAndroidChart's LineChart (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineData;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private static final int DEFAULT_FILL_ALPHA = 85;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<LineDataSet> sets = getData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < entries.size(); j++) {
                float x = px(entries.get(j).getX());
                float y = py(entries.get(j).getY());
                if (j == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float prevX = px(entries.get(j - 1).getX());
                    float prevY = py(entries.get(j - 1).getY());
                    path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, path, px(entries.get(0).getX()), px(entries.get(entries.size() - 1).getX()));
            }
            // No circles are drawn at the entries, whereas the library draws them by default.
            mPaint.setStyle(Paint.Style.STROKE);
            // The line width is fixed at one density unit, whereas the library uses the set's line
            // width.
            mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawValuesEnabled()) {
                float offset = set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity / 2;
                for (Entry e : entries) {
                    drawValue(canvas, set, i, e, px(e.getX()), py(e.getY()) - offset);
                }
            }
        }
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, float firstX, float lastX) {
        Path area = new Path(line);
        area.lineTo(lastX, mContent.bottom);
        area.lineTo(firstX, mContent.bottom);
        area.close();
        if (set.getFillDrawable() != null) {
            canvas.save();
            canvas.clipPath(area);
            set.getFillDrawable().setBounds((int) firstX, (int) mContent.top, (int) lastX, (int) mContent.bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restore();
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(DEFAULT_FILL_ALPHA);
            canvas.drawPath(area, mPaint);
        }
    }
}
