// Stand-in for MPAndroidChart's Easing (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        EaseInOutQuart;

        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 8 * t * t * t * t : 1 - 8 * (t - 1) * (t - 1) * (t - 1) * (t - 1);
        }
    }
}
