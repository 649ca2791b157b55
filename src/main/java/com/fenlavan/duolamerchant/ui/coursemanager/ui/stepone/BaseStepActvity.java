/*
 * Base for course-publishing step screens; it tells whether the course info being edited differs
 * from the copy cached under the key course_baseinfo. isCacheChange compares the toString() output
 * of requestCourseInfo with that of the cached object. Subclasses must therefore keep
 * requestCourseInfo current for the check to mean anything.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import com.fenlavan.duolamerchant.evenbusinter.NothingEvent;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.libcore.base.EventBusActivity;
import com.fenlavan.libcore.cache.CacheManager;

/**
 * @des ${发布课程基类}
 */

public abstract class BaseStepActvity extends EventBusActivity {

    protected CourseBaseInfo requestCourseInfo;

    /**
     * Returns false when requestCourseInfo is null. A missing cache compares as the empty string.
     * Example: with no cached object and info whose toString is non-empty, the comparison is ""
     * against that text, so the result is true.
     */
    public boolean isCacheChange() {
        CourseBaseInfo courseBaseInfo = (CourseBaseInfo) CacheManager.readObject(mContext, "course_baseinfo");
        String requestCourseInfoStr = "";
        if (requestCourseInfo != null) {
            requestCourseInfoStr = requestCourseInfo.toString();
            if (requestCourseInfoStr != null) {
                String courseBaseInfoStr = "";
                if (courseBaseInfo != null) {
                    courseBaseInfoStr = courseBaseInfo.toString();
                }
                if (!requestCourseInfoStr.equals(courseBaseInfoStr)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onEventMainThread(NothingEvent event) {

    }
}
