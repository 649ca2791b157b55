package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

/**
 * A course type with its sub-types, as listed by /courseClassify/list.
 */
public class TgCourseTypeDTOSBean extends Entry {

    private String tname;
    private List<TgCourseSubTypeDTOSBean> tgCourseSubTypeDTOS;

    public String getTname() {
        return tname;
    }

    public List<TgCourseSubTypeDTOSBean> getTgCourseSubTypeDTOS() {
        return tgCourseSubTypeDTOS;
    }
}
