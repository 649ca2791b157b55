/*
 * First step of a course form: collects a main title, subtitle, project, class type and group size
 * range into the shared requestCourseInfo, and enables the next button only once the required
 * parts are filled. initWidget loads that info from the intent, snapshots it to the cache under
 * "course_baseinfo", restores the labels and runs checkCondition. Edits arrive from the title
 * watchers, the EventBus project event, the type dialog and the result of the scale-price screen.
 * Each one writes requestCourseInfo and re-runs checkCondition. Next, back and the title icon all
 * end in requestDataAnGo or finish.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.evenbusinter.CourseListEvent;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.inter.CourseStepEvent;
import com.fenlavan.duolamerchant.inter.IChooseType;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseSubTypeDTOSBean;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.StepHelper;
import com.fenlavan.duolamerchant.ui.dialog.CourseChooseUnitDialog;
import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

public class CourseStepOneActivity extends BaseStepActvity {

	@Bind(R.id.et_main_title)
	EditText mEtMainTitle;
	@Bind(R.id.et_sub_title)
	EditText mEtSubTitle;
	@Bind(R.id.tv_courseproject_choose)
	TextView mTvCourseprojectChoose;
	@Bind(R.id.tv_coursetype_choose)
	TextView mTvCoursetypeChoose;
	@Bind(R.id.tv_pin_saler_choose)
	TextView mTvPinScalepriceChoose;
	@Bind(R.id.bt_next)
	Button mBtNext;
	@Bind(R.id.titleView)
	TitleView mTitleView;
	@Bind(R.id.scroll_view)
	ScrollView mSv;
	@Bind(R.id.ll_addcourse_project)
	LinearLayout mLlAddCourseProject;
	@Bind(R.id.ll_addcourse_type)
	LinearLayout mLlAddCourseType;
	@Bind(R.id.ll_course_scale_price)
	LinearLayout ll_course_scale_price;

	/**
	 * Created lazily on the first showCourseType call and reused, so its listener is attached only
	 * once.
	 */
	private CourseChooseUnitDialog mScaleDialog;
	/**
	 * Read from the "courseinfo_mode" extra with 2 as default; requestDataAnGo contacts the server
	 * only in mode 2 or when saving a draft.
	 */
	private int mMode;
	/**
	 * Extra key under which the scale-price screen returns a CourseBaseInfo, read in
	 * onActivityResult.
	 */
	public static final String RESULTBEAN = "resultbean";

	/**
	 * Takes a project choice delivered as a CourseStepEvent on the main thread; a null bean
	 * changes nothing but still refreshes the button state.
	 */
	public void onEventMainThread(CourseStepEvent courseStepEvent) {
		TgCourseSubTypeDTOSBean resultBean = courseStepEvent.getResultBean();
		if (resultBean != null) {
			String cname = resultBean.getCname();
			String sname = resultBean.getSname();
			int cid = resultBean.getCid();
			// Classify id "2" takes a separate path. The project label shows only cname, the type
			// is forced to 0 (group class) with its price row shown, and courseTypeId and
			// courseSubTypeId are left unchanged. showCourseType() enforces the same rule by
			// refusing the type dialog for this id.
			if(("" + cid).equals("2")){
				mTvCourseprojectChoose.setText(cname);
				String typeStr = mContext.getString(R.string.scale_grop_class);
				mTvCoursetypeChoose.setText(typeStr);
				mChooseScaleId = Scale.SCALE_GROUP_CLASS;
				requestCourseInfo.type = mChooseScaleId;
				ll_course_scale_price.setVisibility(View.VISIBLE);
				requestCourseInfo.courseClassifyName = cname;
			}else {
				requestCourseInfo.courseTypeId = "" + resultBean.getTid();
				requestCourseInfo.courseSubTypeId = ""+resultBean.getSid();
				mTvCourseprojectChoose.setText(cname + " " + sname);
				requestCourseInfo.courseClassifyName = cname;
				requestCourseInfo.courseSubTypeName = sname;
			}
			// Set in both branches so showCourseType and a later initCourseStepView can test the
			// id for "2".
			requestCourseInfo.courseClassifyId = ""+cid;
		}
		checkCondition();
	}

	/**
	 * Mirrors requestCourseInfo.type, with -1 meaning no type chosen; checkCondition uses it to
	 * waive the price row for the zero free class.
	 */
	private int mChooseScaleId = -1;

	@Override
	protected int getContentView() {
		return R.layout.act_course_step_one;
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mTitleView.setTitle(getString(R.string.course_detail), -1);
		// Parses an ARGB hex string for the toolbar background.
		mTitleView.setToolBarBgColor(Color.parseColor("#FF02AAFF"));
		// The back icon goes through saveDraft, same as the system back key, so unsaved edits are
		// offered as a draft either way.
		mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveDraft();
			}
		});
		// Caps the main title at 24 and the subtitle at 50 characters, showing the given message
		// when the limit is hit.
		StringUtils.setFilter(mEtMainTitle, 24, "字数不超过24字");
		StringUtils.setFilter(mEtSubTitle, 50, "字数不超过50字");
		mMode = getIntent().getIntExtra("courseinfo_mode", 2);
		// Without a passed-in info a fresh one gets type -1, which matches no case in
		// initCourseStepView, so the type label stays empty.
		requestCourseInfo = (CourseBaseInfo) getIntent().getSerializableExtra("courserequestinfo");
		if (requestCourseInfo == null) {
			requestCourseInfo = new CourseBaseInfo();
			requestCourseInfo.type = -1;
		}
		// The snapshot is taken before the text listeners exist, so it holds the info as the
		// screen opened; isCacheChange is later checked for changes against it.
		CacheManager.saveObject(mContext, requestCourseInfo, "course_baseinfo");
		initCourseStepView();
		checkCondition();
	}

	/**
	 * Restores the labels from requestCourseInfo. The project label needs both classify id and
	 * name; for id "7" with name "Art" and subtype "Oil" it reads "Art Oil".
	 */
	private void initCourseStepView() {
		String title = requestCourseInfo.title;
		if (!StringUtils.isEmpty(title)) {
			mEtMainTitle.setText(title);
		}
		String subtitle = requestCourseInfo.subtitle;
		if (!StringUtils.isEmpty(subtitle)) {
			mEtSubTitle.setText(subtitle);
		}
		String courseClassifyName = requestCourseInfo.courseClassifyName;
		String courseClassifyId = requestCourseInfo.courseClassifyId;
		if (!StringUtils.isEmpty(courseClassifyId) && !StringUtils.isEmpty(courseClassifyName)) {
			if(courseClassifyId.equals("2")){
				mTvCourseprojectChoose.setText(courseClassifyName);
			}else {
				mTvCourseprojectChoose.setText(courseClassifyName + " " + requestCourseInfo.courseSubTypeName);
			}
		}
		int type = requestCourseInfo.type;
		mChooseScaleId = type;
		String typeStr = "";
		// Only the zero free class changes data here: it forces amount to "0" and hides the price
		// row.
		switch (type) {
			case Scale.SCALE_GROUP_CLASS:
				typeStr = mContext.getString(R.string.scale_grop_class);
				break;
			case Scale.SCALE_ONE_TO_ONE:
				typeStr = mContext.getString(R.string.scale_one_to_one);
				break;
			case Scale.SCALE_ZERO_FREE_CLASS:
				typeStr = mContext.getString(R.string.scale_zero_free_class);
				requestCourseInfo.amount = "0";
				ll_course_scale_price.setVisibility(View.GONE);
				break;
			case Scale.SCALE_SPECIAL_PRICE:
				typeStr = mContext.getString(R.string.scale_special_price);
				break;
			default:

				break;
		}
		if (!StringUtils.isEmpty(typeStr)) {
			mTvCoursetypeChoose.setText(typeStr);
		}
		String minSpllPeople = requestCourseInfo.minSpllPeople;
		String maxSpllPeople = requestCourseInfo.maxSpllPeople;
		// The range label appears only when both bounds exist; min "3" and max "8" give "3-8人".
		if (!StringUtils.isEmpty(minSpllPeople) && !StringUtils.isEmpty(maxSpllPeople)) {
			mTvPinScalepriceChoose.setText(minSpllPeople + "-" + maxSpllPeople + "人");
		}
	}

	@Override
	protected void initListerner() {
		super.initListerner();
		// Each change stores the trimmed text into requestCourseInfo, so the info always tracks
		// the fields without a separate save step.
		mEtMainTitle.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String titleContent = mEtMainTitle.getText().toString().trim();
				requestCourseInfo.title = titleContent;
				checkCondition();
			}
		});
		mEtSubTitle.addTextChangedListener(new MyTextWacher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				String subTitle = mEtSubTitle.getText().toString().trim();
				requestCourseInfo.subtitle = subTitle;
				checkCondition();
			}
		});
	}

	/**
	 * 保存草稿
	 * <p>
	 * 数据没有改动直接销毁当前activity,有改动提示是否存为草稿
	 */
	private void saveDraft() {
		if (isCacheChange()) {
			AlertViewUtil.showAlertLeftMessOnclick(mContext, "是否需要退出编辑并保存为草稿", "取消", "确定", new OnItemClickListener() {
				@Override
				public void onItemClick(Object o, int position) {
					// Position 0 saves as a draft through requestDataAnGo(true); any other
					// position closes without saving.
					if (position == 0) {
						requestDataAnGo(true);
					} else {
						finish();
					}
				}
			});
		} else {
			finish();
		}
		// Runs whether or not the dialog was shown, so the keyboard is hidden before the screen
		// closes.
		TDevice.hideSoftKeyboard(mSv);
	}

	@Override
	public void onBackPressed() {
		saveDraft();
	}

	@OnClick({R.id.ll_addcourse_project, R.id.ll_addcourse_type,  R.id.ll_course_scale_price, R.id.bt_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_addcourse_project:
				UIHleper.gotoCourseType(mContext);
				break;
			case R.id.ll_addcourse_type:
				showCourseType();
				break;
			case R.id.ll_course_scale_price:
				// Request code 2 is the one onActivityResult checks to pick up the price result.
				UIHleper.gotoCourseScalePriceView(mContext, requestCourseInfo, 2);
				break;
			case R.id.bt_next:
				requestDataAnGo(false);
				break;
		}
	}

	/**
	 * 请求服务器数据并进入第二步
	 *
	 * @param edit 是否保存为草稿
	 */
	private void requestDataAnGo(boolean edit) {
		// Stored on the info because showDrafSuccess runs later in the network callback and reads
		// it to decide between closing and moving on.
		requestCourseInfo.isEdit = edit;
		// Only mode 2 (also the default when the intent lacks "courseinfo_mode") and a draft save
		// ever call the server, and only when the data differs from the cache. Every other case
		// opens step two with requestCourseInfo as it stands.
		if (mMode == 2 || edit) {
			if (isCacheChange()) {
				CourseManager.requestBusinessAnalysis(requestCourseInfo, new DialogCallback<String>(mContext) {
					@Override
					public void onSuccess(Response<String> response) {
						String body = response.body();
						LogUtil.e("requestBusinessAnalysis", body);
						// A parse failure is only printed, leaving the user on this screen with no
						// message.
						try {
							final BaseResult<CourseInfo> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<CourseInfo>>() {}.getType());
							if (baseResult.isOk()) {
								showDrafSuccess(baseResult);
							} else {
								// A non-ok result goes to StepHelper, which may call stepOper and
								// so continue exactly as a success would.
								StepHelper.handlerDraftUnAuthor(CourseStepOneActivity.this.mContext, baseResult, new StepHelper.IstepOper() {
									@Override
									public void stepOper() {
										showDrafSuccess(baseResult);
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
			} else {
				UIHleper.gotoCourseAddViewStepTwo(mContext, mMode, requestCourseInfo);
				finish();
			}
		} else {
			UIHleper.gotoCourseAddViewStepTwo(mContext, mMode, requestCourseInfo);
			finish();
		}
	}

	/**
	 * A draft save closes this screen and the MerchantContainerActivity. Otherwise it stores the
	 * server's course id as tgCourseId, opens step two, closes and posts CourseListEvent.
	 */
	private void showDrafSuccess(BaseResult<CourseInfo> baseResult) {
		if (requestCourseInfo.isEdit) {//保存草稿
			finish();
			AppManager.getAppManager().finishActivity(MerchantContainerActivity.class);
		} else {
			requestCourseInfo.tgCourseId = baseResult.getData().getId();
			UIHleper.gotoCourseAddViewStepTwo(mContext, mMode, requestCourseInfo);//保存草稿后跳转页面
			finish();
			EventBus.getDefault().post(new CourseListEvent());
		}
	}

	/**
	 * 显示课程类型弹框
	 */
	private void showCourseType() {
		String courseClassifyId = requestCourseInfo.courseClassifyId;
		// Comparing from the literal also works before any project is chosen, when the id is null.
		if("2".equals(courseClassifyId)){
			showToast("周末活动只有团体课");
		}else {
			if (mScaleDialog == null) {
				mScaleDialog = new CourseChooseUnitDialog(mContext);
				mScaleDialog.setIChooseType(new IChooseType() {
					@Override
					public void chooseType(Scale scale) {
						mChooseScaleId = scale.getScaleid();
						mTvCoursetypeChoose.setText(scale.getScaleName());
						requestCourseInfo.type = mChooseScaleId;
						mScaleDialog.dismiss();
						// Zero free class sets amount to "0" and hides the price row; any other
						// type shows the row again.
						if (mChooseScaleId == Scale.SCALE_ZERO_FREE_CLASS) {
							ll_course_scale_price.setVisibility(View.GONE);
							requestCourseInfo.amount = "0";
						} else {
							ll_course_scale_price.setVisibility(View.VISIBLE);
						}
						checkCondition();
					}
				});
			}

			// Passes the current selection on every show, since the reused dialog keeps its
			// earlier state.
			mScaleDialog.setDataType(1, mChooseScaleId);
			mScaleDialog.show();
		}
	}

	/**
	 * 检查按钮颜色状态
	 */
	private void checkCondition() {
		// Disables the button at the first empty part in order. With title "A", subtitle "B",
		// project and type set to the zero free class, an empty price label still enables it.
		String titleContent = mEtMainTitle.getText().toString().trim();
		String subTitle = mEtSubTitle.getText().toString().trim();
		String tvProjectChoose = mTvCourseprojectChoose.getText().toString().trim();
		String courseType = mTvCoursetypeChoose.getText().toString().trim();
		String scalePrice = mTvPinScalepriceChoose.getText().toString().trim();
		if (StringUtils.isEmpty(titleContent)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
		} else if (StringUtils.isEmpty(subTitle)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
		} else if (StringUtils.isEmpty(tvProjectChoose)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
		} else if (StringUtils.isEmpty(courseType)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
		} else if (mChooseScaleId != Scale.SCALE_ZERO_FREE_CLASS && StringUtils.isEmpty(scalePrice)) {
			BtnStateUtls.btnCourseStepUnEnable(mBtNext);
		} else {
			BtnStateUtls.btnCourseStepEnable(mBtNext);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 is read; checkCondition runs for any returned data but not when data
		// is null.
		if (data != null) {
			if (requestCode == 2) {
				CourseBaseInfo resultBean = (CourseBaseInfo) data.getSerializableExtra(RESULTBEAN);
				if (resultBean != null) {
					requestCourseInfo.amount = resultBean.amount;
					requestCourseInfo.purchase = resultBean.purchase;
					requestCourseInfo.minSpllPeople = resultBean.minSpllPeople;
					requestCourseInfo.maxSpllPeople = resultBean.maxSpllPeople;
					// This label takes tuan_range_people from the result, while initCourseStepView
					// builds it from the min and max values.
					mTvPinScalepriceChoose.setText(resultBean.tuan_range_people);
				}
			}
			checkCondition();
		}
	}
}
