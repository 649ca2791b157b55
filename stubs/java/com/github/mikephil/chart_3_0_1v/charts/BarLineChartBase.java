// Stand-in for MPAndroidChart's BarLineChartBase (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves: holds data, axes and formatters and draws them plainly.
package com.github.mikephil.chart_3_0_1v.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.chart_3_0_1v.animation.Easing;
import com.github.mikephil.chart_3_0_1v.components.AxisBase;
import com.github.mikephil.chart_3_0_1v.components.Legend;
import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.ChartData;
import com.github.mikephil.chart_3_0_1v.data.DataSet;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws x labels at whole x values, five y labels of the left axis, the data (by subclasses) and
 * the marker of the tapped entry. When zoomed in x (scale above 1) a horizontal drag scrolls it.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("#.#");
    private static final int Y_LABEL_COUNT = 5;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The legend is held for its settings but never drawn, whereas the library draws it by
     * default.
     */
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private T mData;
    private MarkerView mMarker;
    private Entry mHighlighted;
    private float mPhaseY = 1f;
    private float mXMin, mXMax, mYMin, mYMax, mOffsetX, mDownX, mLastX;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /**
     * This stand-in has no pinch gesture, so there is nothing to switch.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * This stand-in has no zoom gestures, so there is nothing to switch.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored, whereas the library also applies the minimum y scale.
        mViewPortHandler.setMinimumScaleX(scaleX);
        invalidate();
    }

    /**
     * Only a redraw is needed because onDraw recomputes the ranges each time; the library's method
     * recalculates ranges and offsets and leaves the redraw to invalidate().
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    protected float px(float x) {
        return mContent.left + mOffsetX + (x - mXMin) / (mXMax - mXMin) * mContent.width() * mViewPortHandler.getScaleX();
    }

    protected float py(float y) {
        return mContent.bottom - (y * mPhaseY - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    protected abstract void drawData(Canvas canvas);

    /**
     * Writes the value of entry e, centred on x, with its baseline at y.
     */
    protected void drawValue(Canvas canvas, DataSet<?> set, int dataSetIndex, Entry e, float x, float y) {
        IValueFormatter formatter = set.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatter == null ? DEFAULT_FORMAT.format(e.getY()) : formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler), x, y, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        // The right axis only takes its minimum width from the content area and its labels are
        // never drawn, whereas the library draws them when that axis is enabled.
        float left = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART ? mAxisLeft.getMinWidth() * density : 0;
        mContent.set(getPaddingLeft() + left, getPaddingTop() + textSize,
                getWidth() - getPaddingRight() - mAxisRight.getMinWidth() * density, getHeight() - getPaddingBottom() - textSize * 2);
        // Half a unit of padding is added on each side for line charts too, whereas the library
        // pads only bar charts, by half the bar width.
        mXMin = mData.getXMin() - 0.5f;
        mXMax = mData.getXMax() + 0.5f;
        mYMin = Float.isNaN(mAxisLeft.getAxisMinimum()) ? mData.getYMin() : mAxisLeft.getAxisMinimum();
        mYMax = Float.isNaN(mAxisLeft.getAxisMaximum()) ? mData.getYMax() : mAxisLeft.getAxisMaximum();
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
        mPaint.setTextSize(textSize);
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextAlign(mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // There are always five evenly spaced labels from min to max, whereas the library's
            // axis picks rounded intervals and defaults to six labels.
            for (int i = 0; i < Y_LABEL_COUNT; i++) {
                float value = mYMin + (mYMax - mYMin) * i / (Y_LABEL_COUNT - 1);
                float y = mContent.bottom - mContent.height() * i / (Y_LABEL_COUNT - 1);
                canvas.drawText(label(mAxisLeft, value), mContent.left, y, mPaint);
            }
        }
        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int x = (int) Math.ceil(mXMin); x <= mXMax; x++) {
            mPaint.setStyle(Paint.Style.STROKE);
            // The grid colour is fixed here, whereas the library takes it from the axis's grid
            // colour.
            mPaint.setColor(0xFFDDDDDD);
            mPaint.setStrokeWidth(mXAxis.getGridLineWidth() * density);
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            canvas.drawLine(px(x), mContent.top, px(x), mContent.bottom, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(label(mXAxis, x), px(x), mContent.bottom + textSize * 1.5f, mPaint);
        }
        drawData(canvas);
        canvas.restore();
        if (mMarker != null && mHighlighted != null) {
            mMarker.draw(canvas, px(mHighlighted.getX()), py(mHighlighted.getY()));
        }
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() == null ? DEFAULT_FORMAT.format(value) : axis.getValueFormatter().getFormattedValue(value, axis);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float minScroll = -(mViewPortHandler.getScaleX() - 1) * mContent.width();
                mOffsetX = Math.max(minScroll, Math.min(0, mOffsetX + event.getX() - mLastX));
                mLastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    highlight(event.getX());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Marks the entry of the first data set closest to screen position x and refreshes the marker
     * for it.
     */
    private void highlight(float x) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        // Only the first data set is searched, whereas the library looks for the closest entry
        // across all sets.
        List<? extends Entry> entries = mData.getDataSets().get(0).getValues();
        mHighlighted = null;
        for (Entry e : entries) {
            if (mHighlighted == null || Math.abs(px(e.getX()) - x) < Math.abs(px(mHighlighted.getX()) - x)) {
                mHighlighted = e;
            }
        }
        if (mMarker != null && mHighlighted != null) {
            mMarker.refreshContent(mHighlighted);
        }
        invalidate();
    }
}
