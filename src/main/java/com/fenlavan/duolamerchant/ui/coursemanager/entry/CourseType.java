/*
 * Immutable id and name pair for a course project. Both fields are set once in the constructor and
 * are only read after that.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;

/**
 * A course project: "1" 才艺培训 or "2" 周末活动.
 */
public class CourseType extends Entry {

    private String courseTypeId;
    private String courseName;

    public CourseType(String courseTypeId, String courseName) {
        this.courseTypeId = courseTypeId;
        this.courseName = courseName;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public String getCourseName() {
        return courseName;
    }
}
