// Stand-in for MPAndroidChart's MarkerView (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves: a layout drawn above the tapped entry.
package com.github.mikephil.chart_3_0_1v.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.chart_3_0_1v.data.Entry;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Called by the chart for the tapped entry; subclasses fill their views, then call this to
     * size the marker to its content.
     */
    public void refreshContent(Entry e) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the marker centred above the point (posX, posY).
     */
    public void draw(Canvas canvas, float posX, float posY) {
        canvas.save();
        canvas.translate(posX - getWidth() / 2f, posY - getHeight());
        draw(canvas);
        canvas.restore();
    }
}
