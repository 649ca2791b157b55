/*
 * Formats a distance in meters as a label with its unit.
 */
package com.fenlavan.libcore.duolaapp.helper;

import com.fenlavan.libcore.StringUtils;

public class ListPresetner {

    public static String handlerKm(String distance) {
        String distanceStr;
        if (distance != null) {
            double distanceD = Double.parseDouble(distance);
            String unit;
            // From 1000 up the value is divided by 1000 and shown in km, so 1500 becomes 1.5
            // before formatting.
            if (distanceD >= 1000) {
                distanceD /= 1000;
                unit = "km";
            } else {
                unit = "m";
            }
            distanceStr = StringUtils.toDoubleStr(StringUtils.double_df3,distanceD + "");
            distanceStr = distanceStr + unit;
        } else {
            // A null distance skips parsing and yields 0m.
            distanceStr = "0m";
        }

        return distanceStr;
    }
}
