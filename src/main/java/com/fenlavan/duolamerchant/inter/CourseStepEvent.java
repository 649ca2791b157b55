package com.fenlavan.duolamerchant.inter;

import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseSubTypeDTOSBean;

/**
 * Carries the picked course classify/type/sub-type back to step one.
 */
public class CourseStepEvent {

    private TgCourseSubTypeDTOSBean mResultBean;

    public CourseStepEvent(TgCourseSubTypeDTOSBean resultBean) {
        mResultBean = resultBean;
    }

    public TgCourseSubTypeDTOSBean getResultBean() {
        return mResultBean;
    }
}
