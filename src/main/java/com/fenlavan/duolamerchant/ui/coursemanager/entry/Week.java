package com.fenlavan.duolamerchant.ui.coursemanager.entry;

/**
 * A weekday tag: index 1 (周一) to 7 (周天).
 */
public class Week {

    private int index;
    private String weekName;

    public Week(int index, String weekName) {
        this.index = index;
        this.weekName = weekName;
    }

    public String getWeekName() {
        return weekName;
    }
}
