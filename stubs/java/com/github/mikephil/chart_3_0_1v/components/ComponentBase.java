// Stand-in for MPAndroidChart's ComponentBase (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
