/*
 * Switches buttons between enabled and disabled looks. The course-step pair sets a solid colour
 * and changes both clickable and enabled. The round pair swaps a drawable background and changes
 * only clickability, leaving the enabled state as it was.
 */
package com.fenlavan.duolamerchant.improve;

import android.graphics.Color;
import android.widget.Button;

import com.fenlavan.duolamerchant.R;

public class BtnStateUtls {
    public static void btnCourseStepUnEnable(Button button) {
        button.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        button.setClickable(false);
        button.setEnabled(false);
    }

    public static void btnCourseStepEnable(Button button) {
        button.setBackgroundColor(Color.parseColor("#FF2192FA"));
        button.setClickable(true);
        button.setEnabled(true);
    }

    public static void btnRoundUnEnable(Button button) {
        button.setBackgroundResource(R.drawable.btn_common_greybg2_style);
        button.setClickable(false);
    }

    public static void btnRoundEnable(Button button) {
        button.setBackgroundResource(R.drawable.btn_common_bluebg2_style);
        button.setClickable(true);
    }
}
