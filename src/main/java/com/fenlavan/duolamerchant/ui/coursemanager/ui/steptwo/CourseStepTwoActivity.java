/*
 * Second step of the course form: it fills its fields from the CourseBaseInfo in the intent, and
 * its text watchers, pickers, dialogs and returned screen results write their values back into
 * requestCourseInfo before calling checkCondition. checkCondition enables Next only when every
 * field the current layout needs has a value. Class times are kept as held entries, one per
 * weekday, which showClassTime groups by begin and end into adapter rows while rebuilding the
 * per-weekday list the request carries. Next goes through requestDataAnGo and back and close
 * through saveDraft, where mMode and isCacheChange decide whether the info is posted before step
 * one or three opens or the steps close.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.evenbusinter.CourseListEvent;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.inter.IChooseType;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseTimeAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.FormHelper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.StepHelper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.BaseStepActvity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseStepOneActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree.CourseStepThreeActivity;
import com.fenlavan.duolamerchant.ui.dialog.CourseChooseUnitDialog;
import com.fenlavan.duolamerchant.utls.PickerViewUtils;
import com.fenlavan.libcore.AdapterUtls;
import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.ListUtls;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.log.LogUtil;
import com.fenlavan.libcore.utls.PickerViewUtil;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestCourseInfo, isCacheChange, mContext and showToast are not declared here and come from
 * BaseStepActvity or its ancestors. Every handler below edits requestCourseInfo in place, so it is
 * the state they all share.
 */
public class CourseStepTwoActivity extends BaseStepActvity {

	/**
	 * These fields are filled by the view binder and nulled when it unbinds, so they are usable
	 * only between the two.
	 */
	@Bind(R.id.titleView) TitleView            mTitleView;
	@Bind(R.id.sv)        ScrollView           mSv;
	@Bind(R.id.tv_registration_quota) EditText mTvRegisQuota;
	@Bind(R.id.tv_classnum)          EditText  mTvClassnum;
	@Bind(R.id.tv_from_age_num)      EditText  mTvFromAgeNum;
	@Bind(R.id.tv_to_age_num)        EditText  mTvToAgeNum;
	@Bind(R.id.tv_course_classtime)  EditText  mTvCourseClassTimes;
	@Bind(R.id.tv_from_begintime)    TextView  mTvFromBeginTime;
	@Bind(R.id.tv_to_endtime)        TextView  mTvToEndTime;
	@Bind(R.id.tv_course_linmit_type)TextView  mTvCourseLinmitType;
	@Bind(R.id.tv_coursetype_choose) TextView  mTvCoursetypeChoose;
	@Bind(R.id.tv_pin_saler_choose)  TextView  mTvSalerChoose;
	@Bind(R.id.bt_next)              Button    mBtNext;
	@Bind(R.id.rv_classtime)
	RecyclerView mRvClassTime;
	@Bind(R.id.tv_course_linmit_days) EditText mEtCourseLimitDay;
	@Bind(R.id.ll_limit_time)   LinearLayout   mLlLinmitTime;
	@Bind(R.id.tv_course_linmit_time) TextView mTvCourseLinmitTime;
	@Bind(R.id.ll_linmtdayview) LinearLayout   mLlinmitDayView;
	@Bind(R.id.ll_addclass_time)LinearLayout   ll_addclass_time;
	@Bind(R.id.ll_limit_type)   LinearLayout   mLlLinmitType;
	@Bind(R.id.ll_refund_type)  LinearLayout   mLlRefundType;//退款方式
	@Bind(R.id.ll_choose_saler) LinearLayout   mLlChooseSaler;
	@Bind(R.id.ll_classnum)     LinearLayout   mLlClassNum;//授课人数
	@Bind(R.id.ll_week_activity) LinearLayout  mLlWeekActivity;//活动视图

	@Bind(R.id.ll_age_limit) LinearLayout      mLlAgeLimit;//年龄
	@Bind(R.id.ll_course_classtime) LinearLayout mLlCourseCLassTime;//课时
	@Bind(R.id.ll_course_duan) LinearLayout    mLlCourseDuan;//按时间
	@Bind(R.id.ll_classweektime) LinearLayout  mLlClassWeekTime;//周周的时间

	@Bind(R.id.et_daysof_travel) EditText   mEtDaysofTravel;//旅行天数

	@Bind(R.id.tv_choose_departure_date) TextView mTvChooseDepartureDate;//起身时间
	@Bind(R.id.tv_choose_activity_city)  TextView mTvChooseAcvityCity;//活动城市选择
	/**
	 * They stay 0 until a saved type is loaded or a dialog choice is made. checkCondition tests
	 * them for 4 and 3, and each dialog is reopened with its value.
	 */
	private int     mChooseLinmitId     = 0;
	private int     mChooseRefundId     = 0;
	/**
	 * Passed on unchanged to step one and step three; outside mode 2, an empty deadline or
	 * refund-days field shows the no-edit hint.
	 */
	private int     mMode;
	private CourseChooseUnitDialog mLinmitTypeDialog;//选择限制类型
	private CourseChooseUnitDialog mRefundDialog;//选择退款类型
	private CourseTimeAdapter mCourseTimeAdapter;//授课时间
	/**
	 * Seeds the deadline picker with the last time picked there; it is not filled from a saved
	 * endTime.
	 */
	private Date currenChooseDate               = null;
	/**
	 * showClassTime appends to this list, so code that replaces a row first rebuilds it with
	 * heldWithout.
	 */
	private List<CourseTeachTime> courseTeachTimes = new ArrayList<>();
	/** The row whose class-time screen is open, replaced by the times it comes back with. */
	private CourseTeachTime mEditTeachTime;
    /**
     * True only when courseClassifyId is "2"; it picks which block of required fields
     * checkCondition tests.
     */
    private boolean isWeekView;


    @Override
	protected int getContentView() {
		return R.layout.act_course_step_two;
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mTitleView.setTitle(getString(R.string.course_detail), -1);
		mTitleView.setToolBarBgColor(Color.parseColor("#FF02AAFF"));
		// Back passes true so that saveDraft ends on step one; the close button below passes false
		// so it leaves the course steps.
		mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveDraft(true);
			}
		});

		mTitleView.setLeftCloseEvent(R.drawable.close_white, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			    saveDraft(false);
			}
		});

		RecycleviewUtils.initRecycle(mContext, mRvClassTime, LinearLayoutManager.VERTICAL);

		mCourseTimeAdapter = new CourseTimeAdapter(R.layout.adapter_classtime);
		mCourseTimeAdapter.setITimeOper(new CourseTimeAdapter.ITimeOper() {
			@Override
			public void remove(CourseTeachTime courseTeachTime, int postion) {
				// The adapter row goes first. For example, removing the 08:00-09:00 row that holds
				// weeks 1 and 3 then drops both of its held entries, not just one.
				AdapterUtls.safeRemove(mCourseTimeAdapter, postion);
				// Rebuilds from the held entries (one per weekday) of the other rows, so a row
				// keeps all its weekdays.
				List<CourseTeachTime> left = heldWithout(courseTeachTime);
				// Cleared because showClassTime appends; otherwise the removed row's entries would
				// stay held and the others would be held twice.
				courseTeachTimes = new ArrayList<>();
				showClassTime(left);
				if (left.isEmpty()) { // the last row went, so the request holds no times either
					// showClassTime skips an empty list, so the request is cleared here; Gson
					// writes the empty list as "[]".
					requestCourseInfo.teacherTime = AppContext.createGson().toJson(left);
					requestCourseInfo.courseTeachingList = left;
				}
				checkCondition();
			}

			@Override
			public void clickItem(CourseTeachTime courseTeachTime, int postion) {
				// onActivityResult clears it after use, and the add-time tap sets it to null so
				// that nothing is replaced.
				mEditTeachTime = courseTeachTime;
				UIHleper.gotoClassTimeView(mContext, courseTeachTime, REQUEST_UI_CLASS_TIME);
			}

		});
		mRvClassTime.setAdapter(mCourseTimeAdapter);
		// Mode 2 is the default when the caller passes none. Only mode 2 (or a draft save) sends
		// data to the server in requestDataAnGo.
		mMode = getIntent().getIntExtra("courseinfo_mode", 2);

		// An edit works on the passed object itself; without one, a blank CourseBaseInfo starts
		// the form.
		requestCourseInfo = (CourseBaseInfo) getIntent().getSerializableExtra("courserequestinfo");
		if (requestCourseInfo == null) {
			requestCourseInfo = new CourseBaseInfo();
		}
		// Stores the info as it arrives, before initCourseStepView and showClassTime rewrite
		// teacherTime and courseTeachingList.
		CacheManager.saveObject(mContext, requestCourseInfo, "course_baseinfo");

		// Both optional rows start hidden; initCourseStepView shows them only for deadline type 4
		// or refund type 3.
		mLlinmitDayView.setVisibility(View.GONE);
		mLlLinmitTime.setVisibility(View.GONE);
		initCourseStepView();
		// Run once after filling, so Next starts in the right state even if no watcher fires.
		checkCondition();
	}

	/**
	 * 根据课程信息填充表单
	 */
	private void initCourseStepView() {
	    String courseClassifyId = requestCourseInfo.courseClassifyId;
	    // The activity layout replaces class size, class times, the teaching period and weekly
	    // times with city, travel days and departure date.
	    if ("2".equals(courseClassifyId)) {//纯活动视图
            mLlWeekActivity.setVisibility(View.VISIBLE);
            mLlClassNum.setVisibility(View.GONE);//授课数量
            mLlCourseCLassTime.setVisibility(View.GONE);
            mLlCourseDuan.setVisibility(View.GONE);
            mLlClassWeekTime.setVisibility(View.GONE);

            isWeekView = true;

            String activityCity = requestCourseInfo.activityCity;
            if (!StringUtils.isEmpty(activityCity)) {
                mTvChooseAcvityCity.setText(activityCity);
            }
            String activityDays = requestCourseInfo.activityDays;
            if (!StringUtils.isEmpty(activityDays)) {
                mEtDaysofTravel.setText(activityDays);
            }

            String activityBeginTime = requestCourseInfo.activityBeginTime;
            if (!StringUtils.isEmpty(activityBeginTime)) {
                // Saved with seconds and shown to the minute. cycle_to_acttime is not set from it,
                // so the departure picker does not open on the saved value.
                Date currentDate = MyTime.strToDate(activityBeginTime, "yyyy-MM-dd HH:mm:ss");
                activityBeginTime = MyTime.dateToStr(currentDate, "yyyy/MM/dd HH:mm");
                mTvChooseDepartureDate.setText(activityBeginTime);
            }

        }else {
            mLlWeekActivity.setVisibility(View.GONE);
            isWeekView = false;
        }

		String quota = requestCourseInfo.quota;//名额
		if (!StringUtils.isEmpty(quota)) {
			FormHelper.setEditContent(mTvRegisQuota, quota);
		}

		// One-to-one courses hide the class size row and never load it; checkCondition skips that
		// field for them.
		if (requestCourseInfo.type != Scale.SCALE_ONE_TO_ONE) {
            String classSize = requestCourseInfo.classSize;//授课人数
            if (!StringUtils.isEmpty(classSize)) {
                FormHelper.setEditContent(mTvClassnum, classSize);
            }
        }else {
		    mLlClassNum.setVisibility(View.GONE);
        }

		String minAge = requestCourseInfo.minAge;//最小年龄
		if (!StringUtils.isEmpty(minAge)) {
			FormHelper.setEditContent(mTvFromAgeNum, minAge);
		}
		String maxAge = requestCourseInfo.maxAge;//最大年龄
		if (!StringUtils.isEmpty(maxAge)) {
			// A blank hint keeps the placeholder from showing next to a loaded value; the max age
			// watcher restores it when the field empties.
			mTvToAgeNum.setHint("     ");
			FormHelper.setEditContent(mTvToAgeNum, maxAge);
		}
		String lessontimes = requestCourseInfo.lessontimes;//上课总次数
		if (!StringUtils.isEmpty(lessontimes)) {
			FormHelper.setEditContent(mTvCourseClassTimes, lessontimes);
		}

		String teachingBeginTime = requestCourseInfo.teachingBeginTime;//上课开始时间
		String teachingEndTime = requestCourseInfo.teachingEndTime;//上课结束时间

		if (!StringUtils.isEmpty(teachingBeginTime)) {
			// The server form yyyy-MM-dd is parsed into the date that the begin and end pickers
			// compare against, and shown as yyyy/MM/dd.
			cycle_from_time = MyTime.strToDate(teachingBeginTime, "yyyy-MM-dd");
			String text = MyTime.dateToStr(cycle_from_time, "yyyy/MM/dd");
			mTvFromBeginTime.setText(text);
		}

		if (!StringUtils.isEmpty(teachingEndTime)) {
			cycle_to_time = MyTime.strToDate(teachingEndTime, "yyyy-MM-dd");
			String text = MyTime.dateToStr(cycle_to_time, "yyyy/MM/dd");
			mTvToEndTime.setText(text);
		}


		List<CourseTeachTime> courseTeachingList = requestCourseInfo.courseTeachingList;
		// Groups the saved per-weekday entries into rows and rewrites teacherTime from them; a
		// null or empty list leaves both the adapter and the request untouched.
		showClassTime(courseTeachingList);

		/**
		 * 报名截止时间
		 */
		String endType = requestCourseInfo.endType;//截止类型
		if (!StringUtils.isEmpty(endType)) {
			// Types 1 to 4 have labels; any other value leaves the label empty, which
			// checkCondition treats as unchosen.
			int endTypeInt = StringUtils.toInt(endType, 1);
			mChooseLinmitId = endTypeInt;
			String linmtStr = "";
			switch (endTypeInt) {
				case 1:
					linmtStr = mContext.getString(R.string.scale_time_nolimit);//不设置截止
					break;
				case 2:
					linmtStr = mContext.getString(R.string.scale_time_begin_before);
					break;
				case 3:
					linmtStr = mContext.getString(R.string.scale_time_finish_before);
					break;
				// Only type 4 needs a fixed time, so only it shows the time row; the block runs on
				// into default, which just breaks.
				case 4:{
					linmtStr = mContext.getString(R.string.scale_time_give);
					mLlLinmitTime.setVisibility(View.VISIBLE);
					String endTime = requestCourseInfo.endTime;
					if (!StringUtils.isEmpty(endTime)) {
						Date currentEndDate = MyTime.strToDate(endTime, "yyyy-MM-dd HH:mm:ss");
						endTime = MyTime.dateToStr(currentEndDate, "yyyy/MM/dd HH:mm");
						mTvCourseLinmitTime.setText(endTime);
					}else {
						// Outside mode 2, an empty deadline gets the no-edit hint instead of
						// staying blank.
						if (mMode != 2) {
							mTvCourseLinmitTime.setHint(getText(R.string.form_no_edit));
						}
					}
				}

				default:
					break;
			}
			mTvCourseLinmitType.setText(linmtStr);
		}

		/**
		 *  退款类型
		 */
		String returnType = requestCourseInfo.returnType;
		if (!StringUtils.isEmpty(returnType)) {
			// As with the deadline, ids 1 to 3 have labels and other ids leave the label empty;
			// only 3 shows the refund-days row and loads returnDay.
			int returnTypeInt = StringUtils.toInt(returnType, 1);
			mChooseRefundId = returnTypeInt;
			String refundStr = "";
			switch (returnTypeInt) {
				case 1:
					refundStr = mContext.getString(R.string.refund_check_deny);
					break;
				case 2:
					refundStr = mContext.getString(R.string.refund_class_beginbefor);
					break;
				case 3:{
					refundStr = mContext.getString(R.string.refund_check_before);
					mLlinmitDayView.setVisibility(View.VISIBLE);
					String returnDay = requestCourseInfo.returnDay;
					if (!StringUtils.isEmpty(returnDay)) {
						 mEtCourseLimitDay.setText(returnDay);
					}else {
						if (mMode != 2) {
							mEtCourseLimitDay.setHint(getText(R.string.form_no_edit));
						}
					}
				}
					break;
			}
			mTvCoursetypeChoose.setText(refundStr);
		}

		/**
		 * 出单人
		 */
		String saleUsersName = requestCourseInfo.saleUsersName;
		if (!StringUtils.isEmpty(saleUsersName)) {
			mTvSalerChoose.setText(saleUsersName);
		}
	}

    /**
     * Unchanged info skips the server: close finishes all three step screens, and back reopens
     * step one with the current info. Changed info is posted as a draft, and showDrafSuccess does
     * the screen change. The keyboard is hidden in every case.
     */
    private void saveDraft(boolean isgotoPreview) {
        if(isCacheChange()) {
            requestDataAnGo(true,isgotoPreview);
        } else {
            if (!isgotoPreview) {
                AppManager.getAppManager().finishActivity(CourseStepOneActivity.class);
                AppManager.getAppManager().finishActivity(CourseStepTwoActivity.class);
                AppManager.getAppManager().finishActivity(CourseStepThreeActivity.class);
            }else {
				UIHleper.gotoCourseAddViewStepOne(mContext, mMode, requestCourseInfo);
				finish();
			}
        }
        TDevice.hideSoftKeyboard(mSv);
    }

    @Override
	protected void initListerner() {
		super.initListerner();
		// Each watcher stores the trimmed text, so an entry of only spaces is stored as empty.
		mTvRegisQuota.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String tvRegisQuota = mTvRegisQuota.getText().toString().trim();
				requestCourseInfo.quota = tvRegisQuota;
				checkCondition();
			}
		});
		mTvClassnum.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String tvClassNum = mTvClassnum.getText().toString().trim();
				requestCourseInfo.classSize = tvClassNum;
				checkCondition();
			}
		});
		mTvFromAgeNum.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String tvFromAgeNum = mTvFromAgeNum.getText().toString().trim();
				requestCourseInfo.minAge = tvFromAgeNum;
				checkCondition();
			}
		});
		mTvToAgeNum.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String tvToAgeNum = mTvToAgeNum.getText().toString().trim();
				// A value above 18 is neither stored nor checked further: Next is disabled and the
				// earlier maxAge stays in the request. For example, 19 shows the toast while 18
				// passes. Text that is not a number skips the limit and is stored as typed.
				if (!StringUtils.isEmpty(tvToAgeNum)) {
					try {
						if (Integer.parseInt(tvToAgeNum) > 18) {
							showToast("最大年龄是18岁哦");
							BtnStateUtls.btnCourseStepUnEnable(mBtNext);
							return;
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					mTvToAgeNum.setHint("    ");
				} else {
					mTvToAgeNum.setHint("最大年龄");
				}
				requestCourseInfo.maxAge = tvToAgeNum;
				checkCondition();
			}
		});
		mTvCourseClassTimes.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);

				String courseClassTimes = mTvCourseClassTimes.getText().toString().trim();
				requestCourseInfo.lessontimes = courseClassTimes;
				checkCondition();
			}
		});

		// 退款天数
		mEtCourseLimitDay.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String courseLimitDay = mEtCourseLimitDay.getText().toString().trim();
				requestCourseInfo.returnDay = courseLimitDay;
				checkCondition();
			}
		});

        //旅游天数
		mEtDaysofTravel.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
                String daysOfTravel = mEtDaysofTravel.getText().toString().trim();
                requestCourseInfo.activityDays = daysOfTravel;
				checkCondition();
			}
		});

	}

	@OnClick({R.id.bt_next,R.id.ll_activity_city,R.id.ll_departure_date, R.id.tv_from_begintime, R.id.tv_to_endtime, R.id.ll_addclass_time,
			R.id.ll_limit_type, R.id.ll_limit_time, R.id.ll_refund_type, R.id.ll_choose_saler, R.id.morequestion_forhelp
			,R.id.ll_daysof_travel, R.id.ll_course_duan})
	public void onViewClicked(View view) {
		// Only the ids handled below act; ll_daysof_travel and ll_course_duan reach no case.
		switch (view.getId()) {
			case R.id.bt_next:
				requestDataAnGo(false,false);
				break;
			case R.id.ll_activity_city:
				final PickerViewUtil pickerViewUtil = new PickerViewUtil(mContext, true);
				OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mContext, new OptionsPickerView
						.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int options2, int options3, View v) {
						// The city name comes from the third level of pickerViewUtil's nested
						// lists, indexed by the three chosen positions, and is used for both the
						// label and activityCity.
						String activityCity = pickerViewUtil.options3Items.get(options1).get(options2).get(options3);
						mTvChooseAcvityCity.setText(activityCity);
						requestCourseInfo.activityCity = activityCity;

						checkCondition();
					}
				});

				PickerViewUtils.initOptionItem(pickerViewUtil, builder, mContext);
				break;
			case R.id.ll_departure_date://出发时间
				TDevice.hideSoftKeyboard(mSv);
				PickerViewUtils.initCalendarForType(mContext, new TimePickerView.Builder(mContext, new
						TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						// Kept so that the picker reopens on the last choice; the label shows
						// minutes and the request gets the same moment with seconds.
						cycle_to_acttime = date;
						String text = MyTime.dateToStr(date, "yyyy/MM/dd HH:mm");
						mTvChooseDepartureDate.setText(text);

						requestCourseInfo.activityBeginTime = MyTime.dateToStr(cycle_to_acttime,
								"yyyy-MM-dd HH:mm:ss");
						checkCondition();
					}
				}), cycle_to_acttime, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
				break;
			case R.id.tv_from_begintime://开始时间
				TDevice.hideSoftKeyboard(mSv);
				PickerViewUtils.initCalendarForType(mContext, new TimePickerView.Builder(mContext, new
						TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						// A begin date is taken only if no end is set or the end is strictly
						// later. Picking the end day itself is refused with a toast and the old
						// value stays; checkCondition runs either way.
						if (cycle_to_time != null) {
							if (cycle_to_time.after(date)) {
								cycle_from_time = date;
								String text = MyTime.dateToStr(date, "yyyy/MM/dd");
								mTvFromBeginTime.setText(text);

								requestCourseInfo.teachingBeginTime = MyTime.dateToStr(cycle_from_time,
										"yyyy-MM-dd");

							} else {
								showToast("上课周期开始日期不能比结束时间大");
							}
						}else {
							cycle_from_time = date;
							String text = MyTime.dateToStr(date, "yyyy/MM/dd");
							mTvFromBeginTime.setText(text);

							requestCourseInfo.teachingBeginTime = MyTime.dateToStr(cycle_from_time,
									"yyyy-MM-dd");
						}
						checkCondition();
					}
				}), cycle_from_time, TimePickerView.Type.YEAR_MONTH_DAY);
				break;
			case R.id.tv_to_endtime://结束时间
				TDevice.hideSoftKeyboard(mSv);
				PickerViewUtils.initCalendarForType(mContext, new TimePickerView.Builder(mContext, new
						TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {

						// Mirror of the begin check: the end must be strictly after the begin, so
						// the same day is refused.
						if (cycle_from_time != null) {
							if (cycle_from_time.before(date)) {
								cycle_to_time = date;
								String text = MyTime.dateToStr(date, "yyyy/MM/dd");
								mTvToEndTime.setText(text);

								requestCourseInfo.teachingEndTime = MyTime.dateToStr(cycle_to_time,
										"yyyy-MM-dd");
							} else {
								showToast("上课周期结束日期不能比开始时间小");
							}
						}else {
							cycle_to_time = date;
							String text = MyTime.dateToStr(date, "yyyy/MM/dd");
							mTvToEndTime.setText(text);

							requestCourseInfo.teachingEndTime = MyTime.dateToStr(cycle_to_time,
									"yyyy-MM-dd");
						}
						checkCondition();
					}
				}), cycle_to_time, TimePickerView.Type.YEAR_MONTH_DAY);
				break;
			case R.id.ll_addclass_time:
				// Null so that onActivityResult adds the returned times as new rows instead of
				// replacing one.
				mEditTeachTime = null;
				UIHleper.gotoClassTimeView(mContext, null, REQUEST_UI_CLASS_TIME);
				break;
			case R.id.ll_limit_type:
				showLimitTimeDialog();
				break;
			case R.id.ll_limit_time://显示截止时间
				// The picker starts from the last deadline picked here; the choice is shown to the
				// minute and sent as yyyy-MM-dd HH:mm:ss.
				PickerViewUtils.initAllCalendar(currenChooseDate, new TimePickerView.Builder(mContext, new
						TimePickerView.OnTimeSelectListener() {

					@Override
					public void onTimeSelect(Date date, View v) {
						currenChooseDate = date;
						String linmitTime = MyTime.dateToStr(date, "yyyy/MM/dd HH:mm");
						String formRequestDate = MyTime.dateToStr(date, "yyyy-MM-dd HH:mm:ss");
						requestCourseInfo.endTime = formRequestDate;

						mTvCourseLinmitTime.setText(linmitTime);
						checkCondition();
					}

				}), mContext);

				break;
			case R.id.ll_refund_type://退款方式
				showRefundTypeDialog();
				break;
			case R.id.ll_choose_saler:
				/**
				 * 出单人
				 */
				UIHleper.gotoMerChantContainerForTypeViewForResult(mContext, 3, 4);
				break;
			case R.id.morequestion_forhelp:
				UIHleper.gotoWebViewUi(mContext, "help_center_code");
				break;
		}
	}

	/**
	 * 是否要进入下一个界面
	 */
	private void requestDataAnGo(boolean isDraft,boolean isgotoPreview) {
		   // isEdit records whether this call is a draft save; showDrafSuccess reads it to choose
		   // between leaving and going on to step three.
		   requestCourseInfo.isEdit = isDraft;
		 if (mMode == 2 || isDraft) {
		 	// Mode 2 and a draft save post only when the info differs from the snapshot.
		 	// Unchanged info goes straight to step three.
		 	if(isCacheChange()) {
				CourseManager.requestMANAGER_ADD_RESTRICTION_INFO(requestCourseInfo, new DialogCallback<String>
						(mContext) {
					@Override
					public void onSuccess(Response<String> response) {
						// Any error while reading the body is only printed, so the screen stays
						// open and nothing changes.
						try {
							String body = response.body();
							LogUtil.e("requestMANAGER_ADD_RESTRICTION_INFO", body);
							BaseResult baseResult = AppContext.createGson().fromJson(body, BaseResult.class);
							if (baseResult.isOk()) {
								showDrafSuccess(isgotoPreview);
							} else {
								// A result that is not ok goes to StepHelper.handlerDraftUnAuthor,
								// which is handed the same success step as its callback.
								StepHelper.handlerDraftUnAuthor(mContext, baseResult, new StepHelper
										.IstepOper() {
									@Override
									public void stepOper() {
										showDrafSuccess(isgotoPreview);
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}else {
				UIHleper.gotoCourseAddViewStepThree(mContext, mMode, requestCourseInfo);
				finish();
			}
		} else {
			// Other modes send nothing for Next. The course list is told to refresh, and step
			// three receives requestCourseInfo.
			EventBus.getDefault().post(new CourseListEvent());
			 UIHleper.gotoCourseAddViewStepThree(mContext, mMode, requestCourseInfo);
			 finish();
		}
	}

	private void showDrafSuccess(boolean isgotoPreview) {
		 // A draft ends this screen, opening step one first when back was pressed, so a close with
		 // changes finishes only this screen. A Next save refreshes the course list and opens step
		 // three.
		 if(requestCourseInfo.isEdit) {
		    if (isgotoPreview) {
				UIHleper.gotoCourseAddViewStepOne(mContext, mMode, requestCourseInfo);
			}
			finish();
		 }else {
			 EventBus.getDefault().post(new CourseListEvent());
			 UIHleper.gotoCourseAddViewStepThree(mContext, mMode, requestCourseInfo);
			 finish();
		 }
	}

	/**
	 * 退款方式Dialog
	 */
	private void showRefundTypeDialog() {
		// Built once and reused; each show passes data type 3 and the current refund id.
		if (mRefundDialog == null) {
			mRefundDialog = new CourseChooseUnitDialog(mContext);
			mRefundDialog.setIChooseType(new IChooseType() {
				@Override
				public void chooseType(Scale scale) {
					mChooseRefundId = scale.getScaleid();
					mTvCoursetypeChoose.setText(scale.getScaleName());
					requestCourseInfo.returnType = mChooseRefundId + "";

					// Hiding the days row keeps any typed returnDay in the request, but
					// checkCondition stops requiring it.
					if (3 == mChooseRefundId) {
						mLlinmitDayView.setVisibility(View.VISIBLE);
					} else {
						mLlinmitDayView.setVisibility(View.GONE);
					}
					mRefundDialog.dismiss();
					checkCondition();
				}
			});
		}
		mRefundDialog.setDataType(3, mChooseRefundId);
		mRefundDialog.show();
	}

	/**
	 * 显示限制类型Dialog
	 */
	private void showLimitTimeDialog() {
		// Built once and reused; each show passes data type 2 and the current deadline type id.
		if (mLinmitTypeDialog == null) {
			mLinmitTypeDialog = new CourseChooseUnitDialog(mContext);
			mLinmitTypeDialog.setIChooseType(new IChooseType() {
				@Override
				public void chooseType(Scale scale) {
					mChooseLinmitId = scale.getScaleid();
					mTvCourseLinmitType.setText(scale.getScaleName());
					requestCourseInfo.endType = mChooseLinmitId + "";
					// Hiding the time row leaves endTime in the request, but checkCondition no
					// longer needs the time.
					if (4 == mChooseLinmitId) {
						mLlLinmitTime.setVisibility(View.VISIBLE);
					} else {
						mLlLinmitTime.setVisibility(View.GONE);
					}
					mLinmitTypeDialog.dismiss();
					checkCondition();
				}
			});
		}
		mLinmitTypeDialog.setDataType(2, mChooseLinmitId);
		mLinmitTypeDialog.show();
	}

	/**
	 * The begin and end pickers compare against each other's date, and each picker reopens on its
	 * own value; only the two period dates are filled from saved info.
	 */
	Date cycle_from_time = null;
	Date cycle_to_time   = null;
	Date cycle_to_acttime= null;

	/**
	 * 处理选择页面返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode; a null intent skips it, but checkCondition
		// still runs.
		if (data != null) {
			switch (resultCode) {

				case 3:
					List<CourseTeachTime> mCourseTeachingList = (List<CourseTeachTime>) (data.getSerializableExtra
							("resultbean"));
					if (mEditTeachTime != null) { // the edited row's held entries give way to its new times
						courseTeachTimes = heldWithout(mEditTeachTime);
						mEditTeachTime = null;
					}
					// The returned times join the held entries and are regrouped; case 3 then runs
					// on into case 4, where a null saler extra changes nothing.
					showClassTime(mCourseTeachingList);
					//不中断，继续读取出单人
				case 4:
					//选择出单人
					SaleUserDto saleUserDto = (SaleUserDto) data.getSerializableExtra("saler");
					if (saleUserDto != null) {
						requestCourseInfo.saleUserId = saleUserDto.getId();
						mTvSalerChoose.setText(saleUserDto.getName());
					}
					break;
			}
		}
		checkCondition();
	}

	/**
	 * Request code passed to the class-time screen; results are told apart by resultCode instead.
	 */
	public static final int REQUEST_UI_CLASS_TIME = 0x00;

	/**
	 * The held entries (one per weekday) of every row but the given one, which is matched by its
	 * begin and end as showClassTime merges rows.
	 */
	private List<CourseTeachTime> heldWithout(CourseTeachTime row) {
		List<CourseTeachTime> left = new ArrayList<>();
		for (CourseTeachTime time : courseTeachTimes) {
			// The key joins the begin and end strings, so every held entry with the row's times is
			// dropped, whatever its weekday; for example, begin 08:00 and end 09:00 give the key
			// 08:0009:00.
			if (!(time.getBeginTime() + time.getEndTime()).equals(row.getBeginTime() + row.getEndTime())) left.add(time);
		}
		return left;
	}

	private void showClassTime(List<CourseTeachTime> teachTimes) {
		// A null or empty list returns without touching the adapter or the request, which is why
		// remove clears the request itself.
		if (teachTimes != null) {
			if (!teachTimes.isEmpty()) {
				// The whole held list is regrouped, so rows returned earlier keep their weekdays.
				courseTeachTimes.addAll(teachTimes);
				Map<String, CourseTeachTime> mapWeeks = new HashMap<>();
				for (CourseTeachTime courseTeachTime : courseTeachTimes) {
					String timeKey = courseTeachTime.getBeginTime() + courseTeachTime.getEndTime();
					// The first entry with a key becomes the row and gets a fresh weeks list
					// holding its own week. Later entries add their week, and removeDuplicate
					// drops repeats. For example, weeks 1 and 3 at 08:00-09:00 plus week 1 at
					// 10:00-11:00 give rows with weeks [1, 3] and [1].
					if (mapWeeks.containsKey(timeKey)) {
						CourseTeachTime addCourseTeachTime = mapWeeks.get(timeKey);
						List<Integer> weeks = addCourseTeachTime.getWeeks();
						weeks.add(courseTeachTime.getWeek());
						List<Integer> newWeeks = ListUtls.removeDuplicate(weeks);
						addCourseTeachTime.setWeeks(newWeeks);
						mapWeeks.put(timeKey, addCourseTeachTime);
					} else {
						List<Integer> weeks = new ArrayList<>();
						weeks.add(courseTeachTime.getWeek());
						courseTeachTime.setWeeks(weeks);
						mapWeeks.put(timeKey, courseTeachTime);
					}
				}

				// The request list gets one new entry per weekday of each row, so the example
				// above sends three entries; HashMap order means rows do not keep input order.
				List<CourseTeachTime> newFormatCourseTeacheTime = new ArrayList<>();
				List<CourseTeachTime> requestCourseTeachTime = new ArrayList<>();

				for (Map.Entry<String, CourseTeachTime> entry : mapWeeks.entrySet()) {
					CourseTeachTime courseTeachTime = entry.getValue();
					newFormatCourseTeacheTime.add(courseTeachTime);

					List<Integer> weeks = courseTeachTime.getWeeks();
					if (weeks != null && !weeks.isEmpty()) {
						for (Integer week : weeks) {
							CourseTeachTime tempCourseTeacheTime = new CourseTeachTime();
							tempCourseTeacheTime.setWeek(week);
							tempCourseTeacheTime.setBeginTime(courseTeachTime.getBeginTime());
							tempCourseTeacheTime.setEndTime(courseTeachTime.getEndTime());
							requestCourseTeachTime.add(tempCourseTeacheTime);
						}
					}
				}

				if (newFormatCourseTeacheTime != null && !newFormatCourseTeacheTime.isEmpty()) {
					// Replacing the data drops any row not rebuilt here, so the adapter shows
					// exactly the grouped held entries.
					mCourseTimeAdapter.replaceData(newFormatCourseTeacheTime);
				}

				// teacherTime is the JSON form of the same per-weekday list set on
				// courseTeachingList.
				requestCourseInfo.teacherTime = AppContext.createGson().toJson(requestCourseTeachTime);
				requestCourseInfo.courseTeachingList = requestCourseTeachTime;
			}
		}


	}


	/**
	 * 检查是否能开启
	 */

	private void checkCondition() {
		// Checks run in order, and the first missing value disables Next and returns; Next is
		// enabled only when all pass, and quota is needed in both layouts.
		String quotaContent = mTvRegisQuota.getText().toString().trim();//名额
		String classNum  = mTvClassnum.getText().toString().trim();
		String etFromAgeNum = mTvFromAgeNum.getText().toString().trim();
		String etToAgeNum   = mTvToAgeNum.getText().toString().trim();
		String courseClassTimes = mTvCourseClassTimes.getText().toString().trim();

		if (StringUtils.isEmpty(quotaContent)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

        // The course layout needs class size unless one-to-one, total lessons, at least one
        // class-time row and both period dates; the activity layout needs city, travel days and
        // departure date instead.
        if (!isWeekView) {

            if (requestCourseInfo.type != Scale.SCALE_ONE_TO_ONE) {
                if (StringUtils.isEmpty(classNum)) {
                    BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                    return;
                }
            }

            //查看是否课时
            if (StringUtils.isEmpty(courseClassTimes)) {//上课总次数
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }

            //星期
            List<CourseTeachTime> data = mCourseTimeAdapter.getData();
            if (data == null) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            } else {
                if (data.isEmpty()) {
                    BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                    return;
                }
            }

            String fromBeginTime = mTvFromBeginTime.getText().toString().trim();
            String toEndTime = mTvToEndTime.getText().toString().trim();

            if (StringUtils.isEmpty(fromBeginTime)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }

            if (StringUtils.isEmpty(toEndTime)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }

        }else {

            String chooseActCity = mTvChooseAcvityCity.getText().toString().trim();
            if (StringUtils.isEmpty(chooseActCity)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }

            String daysOfTravel = mEtDaysofTravel.getText().toString().trim();
            if (StringUtils.isEmpty(daysOfTravel)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }

            String chooseDepartureDate = mTvChooseDepartureDate.getText().toString().trim();
            if (StringUtils.isEmpty(chooseDepartureDate)) {
                BtnStateUtls.btnCourseStepUnEnable(mBtNext);
                return;
            }


        }



		// Both ages are needed in either layout.
		if (StringUtils.isEmpty(etFromAgeNum)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

		// A max age above 18 is rejected by its watcher and not stored, so it counts as unfilled.
		if (StringUtils.isEmpty(etToAgeNum) || StringUtils.toInt(etToAgeNum, 0) > 18) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

		// Deadline type, refund type and saler are judged by their labels, so a type loaded with
		// an id that has no label still counts as unchosen.
		String linmitType = mTvCourseLinmitType.getText().toString().trim();
		String courseTypeChoose = mTvCoursetypeChoose.getText().toString().trim();
		String saleuser = mTvSalerChoose.getText().toString().trim();

		if (StringUtils.isEmpty(linmitType)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

		if (StringUtils.isEmpty(courseTypeChoose)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

		if (StringUtils.isEmpty(saleuser)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
			return;
		}

		// The extra fields are required only while their choice shows them: refund days for refund
		// type 3, a fixed time for deadline type 4.
		if (3 == mChooseRefundId) {
			String refundDay = mEtCourseLimitDay.getText().toString().trim();
			if (StringUtils.isEmpty(refundDay)) {
				BtnStateUtls.btnCourseStepUnEnable(mBtNext);
				return;
			}
		}

		if (4 == mChooseLinmitId) {
			String linmtDay = mTvCourseLinmitTime.getText().toString().trim();
			if (StringUtils.isEmpty(linmtDay)) {
				BtnStateUtls.btnCourseStepUnEnable(mBtNext);
				return;
			}
		}

		BtnStateUtls.btnCourseStepEnable(mBtNext);
	}

}
