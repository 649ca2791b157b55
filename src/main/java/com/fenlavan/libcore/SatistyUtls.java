/*
 * Shows score_5 as a percentage of score_all in a TextView. One overload writes 0% when score_all
 * is not positive; the other hides a container instead.
 */
package com.fenlavan.libcore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SatistyUtls {

    public static void getSatisfyPercent(int score_5, int score_all, TextView tv_showPercent){
        try {
            if (score_all > 0) {
                // The cast makes the division floating point. score_5 3 and score_all 4 give 75.0
                // before double_df2 formats it, where plain int division would give 0.
                double satisfyPercent = (double) score_5 / score_all *100;
                String formatDouble = StringUtils.double_df2.format(satisfyPercent);
                tv_showPercent.setText(formatDouble + "%");
            }else {
                tv_showPercent.setText("0%");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    public static void getSatisfyPercent(int score_5, int score_all, LinearLayout showPercenIm, TextView tv_showPercent){
        try {
            // This overload also requires score_5 above zero. Otherwise the container goes
            // INVISIBLE, keeping its space, and the text is left as it was.
            if (score_5 > 0 && score_all > 0) {
                showPercenIm.setVisibility(View.VISIBLE);
                double satisfyPercent = (double) score_5 / score_all *100;
                String formatDouble = StringUtils.double_df2.format(satisfyPercent);
                tv_showPercent.setText(formatDouble + "%");
            }else {
                showPercenIm.setVisibility(View.INVISIBLE);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
}
