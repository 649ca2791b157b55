/*
 * Lists course types by name, and tapping a row either opens the course type chooser or picks a
 * fixed sub-type at once. The choice depends on the row's layout position at tap time, not on the
 * item. Only position 0 opens the chooser, and it passes that row's courseTypeId.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.inter.CourseStepEvent;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseType;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseSubTypeDTOSBean;

import de.greenrobot.event.EventBus;

public class CourseChooseAdapter extends BaseQuickAdapter<CourseType, BaseViewHolder> {

    public CourseChooseAdapter() {
        super(R.layout.adapter_course_choose);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseType item) {
        final String courseName = item.getCourseName();
        final String courseTypeId = item.getCourseTypeId();
        helper.setText(R.id.tv_course_project_name, courseName);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = helper.getLayoutPosition();
                if (pos == 0) {
                    UIHleper.gotoChooseCourseTypeView(mContext, courseTypeId);
                } else {
                    // Every other row builds a sub-type with cid 2 and a fixed name, posts it as a
                    // CourseStepEvent on the default EventBus and finishes the host screen.
                    // mContext must be an Activity here, or the cast fails.
                    TgCourseSubTypeDTOSBean myResultBean = new TgCourseSubTypeDTOSBean();
                    myResultBean.setCid(2);
                    myResultBean.setCname("周末活动");
                    EventBus.getDefault().post(new CourseStepEvent(myResultBean));
                    ((Activity) mContext).finish();
                }
            }
        });

    }
}
