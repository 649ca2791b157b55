/*
 * Binds each CourseTeachTime into a row that shows its weekday text and a begin-end time range,
 * with both times formatted by TimeUtil.MMSS. The caller chooses the layout, so each view is
 * looked up and used only if that layout contains it. Remove taps and row taps go to the ITimeOper
 * set through setITimeOper.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TimeUtil;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;

import java.util.List;

public class CourseTimeAdapter extends BaseQuickAdapter<CourseTeachTime, BaseViewHolder> {

    public CourseTimeAdapter(int layout) {
        super(layout);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseTeachTime courseTeachTime) {
        //开始时间
        String beginTime = TimeUtil.MMSS(courseTeachTime.getBeginTime());
        //结束时间
        String endTime = TimeUtil.MMSS(courseTeachTime.getEndTime());
        //星期
        String weekStr = "";
        // A non-empty weeks list is joined in order, with "、" between entries and none after the
        // last, so two weeks give two weekday names with one separator between them. A null or
        // empty list falls back to the single week field.
        List<Integer> weekList = courseTeachTime.getWeeks();
        if (weekList != null && !weekList.isEmpty()) {
            int size = weekList.size();
            for (int i = 0; i <= size - 1; i++) {
                Integer week = weekList.get(i);
                if (i == size - 1) {
                    weekStr += StringUtils.getWeekStr(week);
                } else {
                    weekStr += StringUtils.getWeekStr(week) + "、";
                }
            }
        } else {
            int week = courseTeachTime.getWeek();
            weekStr = StringUtils.getWeekStr(week);
        }

        TextView tvWeek = helper.getView(R.id.tv_week);
        if (tvWeek != null) {
            tvWeek.setText(weekStr);
        }

        // The same range text goes to whichever of tv_time and tv_coursetime the layout contains.
        TextView tvTime = helper.getView(R.id.tv_time);
        if (tvTime != null) {
            tvTime.setText(beginTime + "-" + endTime);
        }
        TextView tvCourseTime = helper.getView(R.id.tv_coursetime);
        if (tvCourseTime != null) {
            tvCourseTime.setText(beginTime + "-" + endTime);
        }

        LinearLayout llRemove = helper.getView(R.id.ll_remove);
        if (llRemove != null) {
            llRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getAdapterPosition, so it reflects
                    // any moves made since binding. mITimeOper must be set before the tap.
                    mITimeOper.remove(courseTeachTime, helper.getAdapterPosition());
                }
            });
        }

        LinearLayout llTimeSpace = helper.getView(R.id.ll_time_space);
        if (llTimeSpace != null) {
            llTimeSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mITimeOper.clickItem(courseTeachTime, helper.getAdapterPosition());
                }
            });
        }

    }

    public ITimeOper mITimeOper;

    public void setITimeOper(ITimeOper oper) {
        this.mITimeOper = oper;
    }

    public interface ITimeOper {

        public void remove(CourseTeachTime time, int position);

        public void clickItem(CourseTeachTime time, int position);
    }
}
