/*
 * Read-only holder of one course's evaluation figures. The satisfaction rate and the two price
 * bounds are strings, and the evaluation and unread counts are ints.
 */
package com.fenlavan.duolamerchant.ui.courseevalue.bean;

import com.fenlavan.libcore.base.Entry;

/**
 * Evaluation summary of one course.
 */
public class EvaluateManager extends Entry {

    private String courseId;
    private String courseName;
    private String evaluateMyd;//满意度，如"98%"
    /**
     * Both bounds are strings, so comparing or summing them needs parsing first.
     */
    private String minAmount;
    private String maxAmount;
    private int evaluateNum;
    /**
     * Count of evaluations not yet read; an int, so it reads 0 until set.
     */
    private int unReadNum;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEvaluateMyd() {
        return evaluateMyd;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
