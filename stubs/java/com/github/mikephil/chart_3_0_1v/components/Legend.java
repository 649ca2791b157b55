// Stand-in for MPAndroidChart's Legend (repackaged as com.github.mikephil.chart_3_0_1v), which no registry serves; this stand-in keeps the legend's settings but draws none.
package com.github.mikephil.chart_3_0_1v.components;

public class Legend extends ComponentBase {
    private LegendForm mForm;
    private float mFormSize;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendOrientation mOrientation;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    /**
     * Each enum keeps one constant; the library's also offer others, such as SQUARE forms, BOTTOM
     * alignment and VERTICAL orientation.
     */
    public enum LegendForm {
        CIRCLE
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }
}
