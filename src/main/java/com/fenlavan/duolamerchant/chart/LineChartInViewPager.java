package com.fenlavan.duolamerchant.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.chart_3_0_1v.charts.LineChart;

/**
 * A line chart inside a ViewPager (or a vertical scroller): a sideways drag scrolls the chart
 * while it is zoomed in, and otherwise goes to the parent.
 */
public class LineChartInViewPager extends LineChart {
    private float mDownX;
    private float mDownY;

    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean sideways = Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY);
                if (!sideways || getViewPortHandler().getScaleX() <= 1f) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
