// Stand-in for MPAndroidChart's ChartData (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.data;

import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public float getYMin() {
        return extreme(true, false);
    }

    public float getYMax() {
        return extreme(true, true);
    }

    public float getXMin() {
        return extreme(false, false);
    }

    public float getXMax() {
        return extreme(false, true);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    /**
     * Removes all data sets.
     */
    public void clearValues() {
        mDataSets.clear();
    }

    /**
     * The smallest or largest x or y over all entries; 0 when there are none.
     */
    private float extreme(boolean y, boolean max) {
        // Recomputed on every call here; the library caches these bounds, recomputing them in
        // notifyDataChanged, and with no entries keeps Float.MAX_VALUE as minimum and
        // -Float.MAX_VALUE as maximum.
        float result = Float.NaN;
        for (T set : mDataSets) {
            for (Entry e : set.getValues()) {
                float v = y ? e.getY() : e.getX();
                if (Float.isNaN(result) || (max ? v > result : v < result)) {
                    result = v;
                }
            }
        }
        return Float.isNaN(result) ? 0 : result;
    }
}
