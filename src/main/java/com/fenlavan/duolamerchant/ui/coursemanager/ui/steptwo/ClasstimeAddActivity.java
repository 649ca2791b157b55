/*
 * Lets the user pick one or more weekdays and a start and end time of day for a class, and returns
 * one CourseTeachTime per chosen day with result code 3. When an existing entry arrives in the
 * EXTR_COURSETIME extra, its days and times are preselected. Every change of days or times runs
 * checkConditions. It enables the commit button only when both times and at least one day are set,
 * and it rebuilds the result list at the same time, so commit just hands that list back.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Week;
import com.fenlavan.duolamerchant.utls.PickerViewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TimeUtil;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.flowview.FlowLayout;
import com.fenlavan.libcore.flowview.TagAdapter;
import com.fenlavan.libcore.flowview.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改、添加上课时间的页面
 */
public class ClasstimeAddActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.tv_from_begin_class)
    TextView mTvFromBeginClass;
    @Bind(R.id.tv_to_classend)
    TextView mTvToClassend;
    @Bind(R.id.flowlayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.bt_commit)
    Button mBtCommit;

    private TagAdapter<Week> mWeeKTagAdapter;
    /**
     * Bundle key under which the list of CourseTeachTime entries is returned.
     */
    public static final String RESULTBEAN = "resultbean";
    /**
     * Built by checkConditions whenever the inputs are complete; commit returns it as it is.
     */
    private List<CourseTeachTime> mCourseTeachTimes;
    public static String EXTR_COURSETIME = "extr_coursetime";
    private String mChooseBeginTime;
    private String mEndCLassTime;
    /**
     * The entry being edited, or null when a new time is being added.
     */
    private CourseTeachTime couseTeachTime;
    /**
     * Initial date for the start-time picker. It is the loaded start on today's date when editing,
     * and then each accepted start.
     */
    private Date fromBeginDate;

    @Override
    protected int getContentView() {
        return R.layout.act_classtime_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setTitle("添加上课时间", Color.WHITE);
        mTitleView.setToolBarBgColor(Color.parseColor("#FF02AAFF"));
        mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Week numbers run from 1 to 7 and sit at positions 0 to 6, so a tag's position is its
        // week number minus one.
        final List<Week> weeks = new ArrayList<>();
        weeks.add(new Week(1, "周一"));
        weeks.add(new Week(2, "周二"));
        weeks.add(new Week(3, "周三"));
        weeks.add(new Week(4, "周四"));
        weeks.add(new Week(5, "周五"));
        weeks.add(new Week(6, "周六"));
        weeks.add(new Week(7, "周天"));

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        mWeeKTagAdapter = new TagAdapter<Week>(weeks) {
            @Override
            public View getView(FlowLayout parent, int position, Week week) {
                TextView tagView =
                        (TextView) mInflater.inflate(R.layout.goods_pepletag_flowtv, null);

                String name = week.getWeekName();
                tagView.setText(name);
                return tagView;
            }
        };

        mFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                checkConditions();
            }
        });

        mFlowlayout.setAdapter(mWeeKTagAdapter);
        couseTeachTime = (CourseTeachTime) getIntent().getSerializableExtra(EXTR_COURSETIME);
        if (couseTeachTime != null) {
            List<Integer> weekNumbers = couseTeachTime.getWeeks();
            Set<Integer> selectedPositions = new HashSet<Integer>();
            // Each stored week number becomes a position; for example, weeks 1 and 5 preselect
            // positions 0 and 4.
            for (Integer weekNumber : weekNumbers) {
                selectedPositions.add(weekNumber - 1);
            }
            mWeeKTagAdapter.setSelectedList(selectedPositions);
            mChooseBeginTime = couseTeachTime.getBeginTime();// 开始上课时间设为传入的时间
            mTvFromBeginClass.setText(TimeUtil.MMSS(mChooseBeginTime));

            mEndCLassTime = couseTeachTime.getEndTime();
            mTvToClassend.setText(TimeUtil.MMSS(mEndCLassTime));
            // The loaded times, on today's date as the pickers give them, are what picks are
            // checked against.
            String today = TimeUtil.getStringFromDate("yyyy-MM-dd ", new Date());
            beginTime = fromBeginDate = TimeUtil.getDateFromString(today + mChooseBeginTime);
            endTime = TimeUtil.getDateFromString(today + mEndCLassTime);
        }
        // Sets the commit button's state for the loaded values; with nothing loaded, it stays
        // disabled.
        checkConditions();
    }

    @OnClick({
            R.id.tv_from_begin_class, R.id.tv_to_classend, R.id.bt_commit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_from_begin_class:
                // The start picker opens at fromBeginDate and offers only hours and minutes.
                PickerViewUtils.initCalendarForType(mContext, new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A start time is accepted only if no end is set or the end is later. When
                        // editing, beginTime and endTime start from the loaded times.
                        if (endTime == null || endTime.after(date)) {
                            beginTime = date;
                            fromBeginDate = date;
                            // The stored form feeds the result entries, while the label shows only
                            // hours and minutes.
                            mChooseBeginTime = TimeUtil.getTimeHHMMSSData(date);
                            String timeBeginHHMM = TimeUtil.getTimeHHMMData(date);
                            mTvFromBeginClass.setText(timeBeginHHMM);
                            checkConditions();
                        } else {
                            showToast("上课开始时间不能比结束时间大");
                        }
                    }
                }), fromBeginDate, TimePickerView.Type.HOURS_MINS);

                break;
            case R.id.tv_to_classend:
                PickerViewUtils.initHHMMCalendar(new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end picker gets no initial date. A pick is kept only if no start is
                        // set or the start is earlier. A start and an end at the same moment fail
                        // both checks and show a toast.
                        if (beginTime == null || beginTime.before(date)) {
                            endTime = date;
                            mEndCLassTime = TimeUtil.getTimeHHMMSSData(date);
                            String timeHHMMData = TimeUtil.getTimeHHMMData(date);
                            mTvToClassend.setText(timeHHMMData);
                            checkConditions();
                        } else {
                            showToast("上课结束时间不能比开始时间小");
                        }
                    }
                }), mContext);
                break;
            case R.id.bt_commit:
                Intent intent = new Intent();
                // Without a built list, no result is set, so the caller sees the activity finish
                // without result code 3.
                if (mCourseTeachTimes != null && !mCourseTeachTimes.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RESULTBEAN, (Serializable) mCourseTeachTimes);
                    intent.putExtras(bundle);
                    setResult(3, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 检查条件
     */
    private void checkConditions() {
        // If either time is missing, commit is disabled before the days are looked at.
        if (StringUtils.isEmpty(mChooseBeginTime) || StringUtils.isEmpty(mEndCLassTime)) {
            BtnStateUtls.btnRoundUnEnable(mBtCommit);
            return;
        }
        Set<Integer> selectedList = mFlowlayout.getSelectedList();
        if (selectedList == null || selectedList.isEmpty()) {
            BtnStateUtls.btnRoundUnEnable(mBtCommit);
        } else {
            // A fresh list is built each time, with one entry per selected position, week =
            // position + 1, and the shared times. For example, positions {0, 4} with 09:00 to
            // 10:30 give entries for weeks 1 and 5.
            mCourseTeachTimes = new ArrayList<CourseTeachTime>();
            for (Integer position : selectedList) {
                CourseTeachTime courseTeachTime = new CourseTeachTime();
                int week = position + 1;
                courseTeachTime.setWeek(week);

                courseTeachTime.setBeginTime(mChooseBeginTime);
                courseTeachTime.setEndTime(mEndCLassTime);
                mCourseTeachTimes.add(courseTeachTime);
            }
            BtnStateUtls.btnRoundEnable(mBtCommit);
        }
    }


    /**
     * 开始时间
     */
    Date beginTime = null;

    /**
     * 结束时间
     */
    Date endTime = null;
}
