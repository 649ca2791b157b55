// Stand-in for MPAndroidChart's XAxis (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves.
package com.github.mikephil.chart_3_0_1v.components;

public class XAxis extends AxisBase {
}
