package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

/**
 * A weekly class slot: week 1 (Monday) to 7 (Sunday), begin and end as "HH:mm:ss". weeks is
 * filled only on the screen side, when slots with the same times are merged into one row.
 */
public class CourseTeachTime extends Entry {

    private int week;
    private String beginTime;
    private String endTime;
    private List<Integer> weeks;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Integer> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<Integer> weeks) {
        this.weeks = weeks;
    }
}
