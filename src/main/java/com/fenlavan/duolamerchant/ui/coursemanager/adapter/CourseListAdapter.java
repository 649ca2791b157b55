/*
 * Binds each CourseInfo into a course card: image, name, seller, a sign-up countdown or
 * "unlimited" text, price range, quota and enrolment count, and either lesson and group info or
 * activity info. The tab index given to the constructor decides which action buttons appear, and a
 * role check then hides the management buttons for non-managers. Every button click is forwarded,
 * with the course and its bind-time position, to the ICourseOPER installed through setIcourseOper,
 * so that callback must be set before a user can tap. convert can also change the bound course's
 * state when its countdown has ended.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.AdapterTimeHelper;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;

import java.util.Date;

public class CourseListAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    /**
     * One-based tab number: the constructor stores the caller's zero-based index plus one, so
     * index 0 becomes 1. Values 1 to 4 each pick a button set in convert. Any other value leaves
     * all four action buttons hidden.
     */
    private int mPosition = 0;

    public CourseListAdapter(int pos) {
        super(R.layout.adapter_courselist);
        mPosition = pos + 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo courseInfo) {

        final TextView tvSeeDetailAction = helper.getView(R.id.tv_see_detail_action);
        final TextView tvEditAction = helper.getView(R.id.tv_middle_editaction);
        ImageView courseState = helper.getView(R.id.iv_course_state);
        final TextView tvMiddleVaiableAction = helper.getView(R.id.tv_middle_vaiable_action);
        final TextView tvRightVaiableAction = helper.getView(R.id.tv_right_vaiable_action);

        TextView tvShowTime = helper.getView(R.id.tv_order_time);

        String imgStr = courseInfo.getCourseMainImages();
        String courseName = courseInfo.getCourseName();
        String saleUserName = courseInfo.getSaleUsersName();
        String endTime = courseInfo.getEndTime();
        int endType = courseInfo.endType;

        // An endType of 1 shows an unlimited sign-up time. Any other value shows a countdown, and
        // only when endTime is non-empty.
        if (endType == 1) {
            helper.setText(R.id.tv_signtype, "报名时间: ");
            helper.setText(R.id.tv_order_time, "不限");
        } else {
            helper.setText(R.id.tv_signtype, "报名倒计时：");
            if (!StringUtils.isEmpty(endTime)) {
                int end = 2;
                // caluing writes the countdown text into tvShowTime, and the next lines read that
                // text straight back, so they rely on the helper setting it before it returns.
                AdapterTimeHelper.caluing(endTime, tvShowTime, end);
                String shotimeState = tvShowTime.getText().toString();
                // When the countdown reads as ended and the course is still in state 0, the model
                // itself is moved to state 9. Later code in this method and every callback that
                // receives this CourseInfo then see state 9.
                if ("已结束".equals(shotimeState) && courseInfo.getState() == 0) {
                    courseInfo.setState(9);
                }
            }
        }
        int lessontimes = courseInfo.getLessontimes();

        int holdImg = R.drawable.placehold_course1;
        ImageView tvCourseImg = helper.getView(R.id.iv_courseimg);
        GlideUtils.setImage(mContext, imgStr, holdImg, tvCourseImg);

        String priceMin = CourseDataHelper.getFormatPrice(courseInfo.getMinAmount());
        String priceMax = CourseDataHelper.getFormatPrice(courseInfo.getMaxAmount());
        String courseRange = "";
        // Both bounds are formatted first. Only when both format to "0" is a single "0" shown;
        // otherwise the text is "min-max", so formatted bounds 12 and 30 give "12-30".
        if ("0".equals(priceMin) && "0".equals(priceMax)) {
            courseRange = "0";
        } else courseRange = String.format("%s-%s", priceMin, priceMax);

        String type = courseInfo.type;
        LinearLayout llGroupNum = helper.getView(R.id.ll_group_numb);
        // Type "2" courses hide the group-size row and always show a price of "0", which overrides
        // the range computed above.
        if ("2".equals(type)) {
            llGroupNum.setVisibility(View.GONE);
            courseRange = "0";
        } else {
            llGroupNum.setVisibility(View.VISIBLE);
        }

        int quote = courseInfo.getQuota();
        int enrollingNum = courseInfo.getApplyNum();
        // A negative apply count is clamped to 0. Above the quota, the excess is added in
        // parentheses: 12 applicants with a quota of 10 give "12(超2)". At or under the quota, only
        // the number is shown.
        if (enrollingNum < 0) {
            enrollingNum = 0;
        }
        String salenumnuber = "";
        if (enrollingNum > quote) {
            int canUsePrentices = 0;
            canUsePrentices = enrollingNum - quote;
            salenumnuber = enrollingNum + "(超" + canUsePrentices + ")";
        } else {
            salenumnuber = enrollingNum + "";
        }

        String lessonTime = null;
        String maxminGroup = "";
        String weektime = "";

        LinearLayout llWeekTimeView = helper.getView(R.id.ll_weektime);

        boolean isCourseWeekType = courseInfo.isCourseWeekType();
        // Week-type courses reuse the lesson and group text views for the city and the day count,
        // so 3 days gives "3天". The start time is reformatted from yyyy-MM-dd HH:mm:ss to
        // yyyy/MM/dd HH:mm and shown in the week-time row.
        if (isCourseWeekType) {
            lessonTime = courseInfo.activityCity;
            maxminGroup = courseInfo.activityDays + "天";
            weektime = courseInfo.activityBeginTime;
            Date date = MyTime.strToDate(weektime, "yyyy-MM-dd HH:mm:ss");
            weektime = MyTime.dateToStr(date, "yyyy/MM/dd HH:mm");
            llWeekTimeView.setVisibility(View.VISIBLE);
        } else {
            // Other courses show the lesson count and the group size: min 3 and max 5 give
            // "3-5人团", and equal bounds give one number, such as "3人团". The week-time row is
            // hidden for them.
            lessonTime = String.format("%d节课", lessontimes);
            int min = courseInfo.getMinPeopleNum();
            int max = courseInfo.getMaxPeopleNum();
            if (min == max) {
                maxminGroup = String.format("%d人团", min);
            } else maxminGroup = String.format("%d-%d人团", min, max);

            llWeekTimeView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_coursename2, courseName).
                setText(R.id.tv_sale_name, saleUserName)
                .setText(R.id.tv_lessontimes, lessonTime)
                .setText(R.id.tv_max_min_group, maxminGroup)
                .setText(R.id.tv_weektime, weektime)
                .setText(R.id.tv_quote, String.format("名额：%d", quote))
                .setText(R.id.tv_salenum, salenumnuber)
                .setText(R.id.tv_course_money_range, courseRange);
        // All four action buttons are hidden first because holders are recycled between rows. The
        // tab blocks below then show only the buttons their tab needs.
        tvSeeDetailAction.setVisibility(View.GONE);
        tvEditAction.setVisibility(View.GONE);
        tvMiddleVaiableAction.setVisibility(View.GONE);
        tvRightVaiableAction.setVisibility(View.GONE);

        // The position is captured at bind time, so every listener below reports the row's
        // position as of this bind, not as of the click.
        final int position = helper.getLayoutPosition();
        //1 通用的几个按钮
        //查看详情
        tvSeeDetailAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIcourseOper.seeDetailAction(courseInfo, position);
            }
        });

        //编辑课程
        tvEditAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIcourseOper.editCourseAction(courseInfo, position);
            }
        });

        // The state badge is hidden by default, and only tab 4 can show it again.
        courseState.setVisibility(View.GONE);

        //进行中课程
        if (mPosition == 1) {
            // Tab 1 shows see-detail, a middle button wired to courseDownAction and a right button
            // wired to courseSpellAction.
            tvSeeDetailAction.setVisibility(View.VISIBLE);
            tvMiddleVaiableAction.setVisibility(View.VISIBLE);
            tvMiddleVaiableAction.setText(mContext.getString(R.string.coursedown_action));
            tvRightVaiableAction.setVisibility(View.VISIBLE);
            tvRightVaiableAction.setText(mContext.getString(R.string.publish_spell_action));
            tvMiddleVaiableAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIcourseOper.courseDownAction(courseInfo, position);
                }
            });

            tvRightVaiableAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIcourseOper.courseSpellAction(courseInfo, position);
                }
            });
        }

        //允许下架
        if ((mPosition == 2) || (mPosition == 3)) {
            // Tabs 2 and 3 share one layout: see-detail plus a right button wired to
            // courseDownAction.
            tvSeeDetailAction.setVisibility(View.VISIBLE);
            tvRightVaiableAction.setVisibility(View.VISIBLE);
            tvRightVaiableAction.setText(mContext.getString(R.string.coursedown_action));
            tvRightVaiableAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIcourseOper.courseDownAction(courseInfo, position);
                }
            });
        }

        // Tab 4 shows see-detail, edit, a middle button wired to courseDeleteAction and a right
        // button wired to courseUpAction.
        if (mPosition == 4) {
            tvSeeDetailAction.setVisibility(View.VISIBLE);
            tvEditAction.setVisibility(View.VISIBLE);
            tvMiddleVaiableAction.setVisibility(View.VISIBLE);
            tvMiddleVaiableAction.setText(mContext.getString(R.string.coursedelte_action));
            tvRightVaiableAction.setVisibility(View.VISIBLE);
            tvRightVaiableAction.setText(mContext.getString(R.string.course_up_action));
            tvMiddleVaiableAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIcourseOper.courseDeleteAction(courseInfo, position);
                }
            });
            tvRightVaiableAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIcourseOper.courseUpAction(courseInfo, position);
                }
            });

            // State 4 shows the draft badge and hides see-detail. State 3 shows the removed badge;
            // any other state shows none.
            int state = courseInfo.getState();
            if (state == 4) {
                courseState.setBackgroundResource(R.drawable.draft);
                tvSeeDetailAction.setVisibility(View.GONE);
            }
            if (state == 3) { //移除
                courseState.setBackgroundResource(R.drawable.remove);
            }
            // Visibility is set last so that it covers every state, including recycled holders
            // that last showed a badge.
            courseState.setVisibility(state == 3 || state == 4 ? View.VISIBLE : View.GONE);
        }

        /**
         * 非管理员隐藏编辑和操作按钮
         */
        if (!AppContext.isMangagerRole()) {
            // This block runs after the tab blocks and overrides them. Non-managers lose the
            // middle, right and edit buttons, except on tab 1, where the right button
            // (courseSpellAction) is shown again. See-detail keeps whatever its tab set.
            tvMiddleVaiableAction.setVisibility(View.GONE);
            tvRightVaiableAction.setVisibility(View.GONE);
            tvEditAction.setVisibility(View.GONE);
            if (mPosition == 1) {
                tvRightVaiableAction.setVisibility(View.VISIBLE);
            } else tvRightVaiableAction.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the card buttons. Each method receives the bound course and the position
     * captured during convert.
     */
    public interface ICourseOPER {

        public void seeDetailAction(CourseInfo courseInfo, int position);

        public void editCourseAction(CourseInfo courseInfo, int position);

        public void courseDownAction(CourseInfo courseInfo, int position);

        public void courseUpAction(CourseInfo courseInfo, int position);

        public void courseSpellAction(CourseInfo courseInfo, int position);

        public void courseDeleteAction(CourseInfo courseInfo, int position);
    }

    /**
     * Stays null until setIcourseOper is called, and the click listeners call it without a null
     * check.
     */
    ICourseOPER mIcourseOper;

    public void setIcourseOper(ICourseOPER icourseOper) {
        mIcourseOper = icourseOper;
    }
}
