/*
 * Shows one sales promoter, whose id arrives as an intent extra. A detail request fills the name,
 * base info, rate and sales text and the bar chart. An analysis request fills the line chart for
 * the metric picked in mRgChar and the period picked in mRgTime, and a child fragment lists
 * group-buy records for a today/week/month filter. initWidget must run before the requests and
 * listeners, because they use the id and the fragments it sets up. A toolbar menu opens the edit
 * screen with the last loaded SaleUserDto or deletes the promoter after confirmation, and a
 * PromoterUpdate event reloads the details.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.evenbusinter.PromoterUpdate;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.MyBarCharFrgView;
import com.fenlavan.duolamerchant.ui.MyLineChartFrgView;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.base.EventBusActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.fenlavan.libcore.popwindow.CustomPopWindow;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PromoterDetailActivity extends EventBusActivity {
	
	/**
	 * Intent extra key that initWidget reads; whoever starts this screen must put the promoter id
	 * under it.
	 */
	public static final String SALEUSER_ID="saleuser_id";

	//左上角的按钮
	@Bind(R.id.iv_toolbar_left) ImageView mIvToolbarLeft;
	//标题文字 中间部分
	@Bind(R.id.tv_middle) TextView mTvMiddle;
	/** 右边控件初始化 */
	@Bind(R.id.iv_right) ImageView mIvRight;
	@Bind(R.id.ll_right) LinearLayout mLlRight;
	@Bind(R.id.tv_sale_username) TextView mTvSaleUsername;
	@Bind(R.id.tv_people_baseinfo) TextView mTvPeopleBaseinfo;
	@Bind(R.id.tv_group_rate) TextView mTvGroupRate;
	@Bind(R.id.tv_totalsalemoney) TextView mTvTotalsalemoney;

	/** 时间过滤 **/
	@Bind(R.id.rb_week) RadioButton mRbWeek;
	@Bind(R.id.rb_month) RadioButton mRbMonth;
	@Bind(R.id.rg_time) RadioGroup mRgTime;

	/** 业务分析 **/
	@Bind(R.id.rb_ordernum) RadioButton mRbOrdernum;
	@Bind(R.id.rb_group_sate) RadioButton mRbGroupSate;
	@Bind(R.id.rb_turnover) RadioButton mRbTurnover;
	@Bind(R.id.rb_spellsucess_order) RadioButton mRbSpellsucessOrder;
	@Bind(R.id.rg_char) RadioGroup mRgChar;
	@Bind(R.id.ll_business_analysis) LinearLayout mLlBusinessAnalysis;

	@Bind(R.id.rb_group_today) RadioButton mRbGroupToday;
	@Bind(R.id.rb_group_week) RadioButton mRbGroupWeek;
	@Bind(R.id.rb_group_month) RadioButton mRbGroupMonth;
	@Bind(R.id.rg_spellgrouptime) RadioGroup mRgSpellgrouptime;
	/////拼团记录
	@Bind(R.id.ll_linecontainer) LinearLayout mLlContainer;

	/**
	 * Stays null if the extra is absent, and is then passed as null to every request and to the
	 * record fragment.
	 */
	private String mSaleUserId;
	/**
	 * Metric code "1" to "4" for the analysis request, set by mRgChar; it starts at "1", which
	 * matches the starting label in dimitionDes.
	 */
	private String dimition="1";
	/**
	 * The period listener on mRgSpellgrouptime declares its own local named type, so its
	 * "1"/"2"/"3" codes never reach this field or the analysis request.
	 */
	private String type="1";//1周 2月
	private MyLineChartFrgView mMyLineChartFrgView;
	private MyBarCharFrgView mBarCharHelperFragment;
	/**
	 * Null until a detail request succeeds; the edit menu item passes whatever is held at the
	 * moment it is clicked.
	 */
	private SaleUserDto mSaleUserDto;
	/**
	 * Replaced each time the menu opens; the menu item handlers use it to close the popup they
	 * belong to.
	 */
	private CustomPopWindow mCustomPopWindow;


	/**
	 * Following EventBus's onEventMainThread convention, this runs on the main thread. It reloads
	 * only the detail part, not the analysis chart.
	 */
	public void onEventMainThread(PromoterUpdate event) {
		requestSaleUserDetail();
	}

	@Override
	protected int getContentView() {
		return R.layout.act_promoter_detail ;
	}
	@Override
	protected void initWidget() {
		super.initWidget();
		mTvMiddle.setText("人员详情");
		mIvToolbarLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The icon is only drawn; taps are taken by the surrounding mLlRight.
		mIvRight.setVisibility(View.VISIBLE);
		mIvRight.setBackgroundResource(R.drawable.more_flag);
		mLlRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showRightMenu();
			}
		});

		// Read before the record fragment is built, because that fragment is given this id.
		mSaleUserId = getIntent().getStringExtra(SALEUSER_ID);

		mGroupRecordListFragment = new UserGroupRecordListFragment();
		mGroupRecordListFragment.setSaleUserId(mSaleUserId);
		mGroupRecordListFragment.setSaleUnRefresh(false);
		replaceFragment(R.id.ll_linecontainer,mGroupRecordListFragment);

		mMyLineChartFrgView = new MyLineChartFrgView();
		replaceFragment(R.id.ll_linecharcontainer, mMyLineChartFrgView);

		mBarCharHelperFragment = new MyBarCharFrgView();
		replaceFragment(R.id.ll_bar_container, mBarCharHelperFragment);
	}

	private void showRightMenu() {
		View menuView = LayoutInflater.from(this).inflate(R.layout.pop_promoter_menu, null);
		handleLogic(menuView);
		// The menu opens below mLlRight, offset 10 and 20 pixels, and dims the screen to 0.7 alpha
		// while shown. The click handlers read mCustomPopWindow only when tapped, after this
		// assignment has finished.
		mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
				.setView(menuView)
				.enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
				.setBgDarkAlpha(0.7f) // 控制亮度
				.setOnDissmissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						Log.e("TAG", "onDismiss");
					}
				})
				.create().showAsDropDown(
						mLlRight ,10, 20);
	}

	private void handleLogic(View contentView) {

		contentView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomPopWindow.dissmiss();
				UIHleper.gotoPromoterAddView(mContext,mSaleUserDto);
			}
		});
		contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCustomPopWindow.dissmiss();
				deleteSalerUser();
			}
		});
	}
	/**
	 * 删除销售人员
	 */
	private void deleteSalerUser() {
		// Only position 0 sends the delete request; any other choice, including the "取消" button,
		// just closes the dialog.
		AlertViewUtil.showAlertLeftMessOnclick(mContext, "你确定要删除这个销售人员么\n删除后销售业绩也会被清除", "取消", new OnItemClickListener() {
			@Override
			public void onItemClick(Object o, int position) {
				if (position==0){
					SaleUserApi.requestSaleUserDEL(mSaleUserId, new DialogCallback<String>(mContext) {
						@Override
						public void onSuccess(Response<String> response) {
							try {
								String body = response.body();
								LogUtil.e("requestSaleUserDEL",body);
								// On isOk the screen shows a toast and finishes; otherwise the
								// server message is shown. A missing or malformed body lands in
								// the catch and shows a parse-error toast.
								BaseResult<String> baseModel = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {}.getType() );
								if (baseModel.isOk()) {
									showToast("删除成功");
									finish();
								} else {
									showToast(baseModel.getMessage());
								}
							} catch (Exception e) {
								e.printStackTrace();
								showToast("数据解析异常");
							}
						}

						@Override
						public void onError(Response<String> response) {
							super.onError(response);
							SmartRLUtls.showOnError(null,true);
						}
					});
				}
			}
		});
	}

	@Override
	protected void initListerner() {
		super.initListerner();
		mRgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An id outside these cases leaves type as it was, but the request below still
				// runs.
				switch (checkedId){
					case R.id.rb_week:
						type="1";
						break;
					case R.id.rb_month:
						type="2";
						break;
				}
				// Each period change re-requests with the metric currently in dimition.
				requestSaleUserBusinissAnylysis();
			}
		});
		mRgChar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
					case R.id.rb_ordernum:
						dimition="1";
						// dimitionDes is the label handed to the line chart together with the
						// data.
						dimitionDes="销售额";
						break;
					case R.id.rb_group_sate:
						dimition="2";
						dimitionDes="发起和分享";
						break;
					case R.id.rb_turnover:
						dimition="3";
						dimitionDes="参团订单";
						break;
					case R.id.rb_spellsucess_order:
						dimition="4";
						dimitionDes="拼团成功订单";
						break;
				}
				requestSaleUserBusinissAnylysis();
			}
		});

		mRgSpellgrouptime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// This local shadows the field: "1" today, "2" week, "3" month, and an unmatched
				// id sends an empty string.
				String type="";
				switch (checkedId){
					case R.id.rb_group_today:
						type="1";
						break;
					case R.id.rb_group_week:
						type="2";
						break;
					case R.id.rb_group_month:
						type="3";
						break;
				}

				// Only the record fragment is given the new filter; the charts are not touched.
				mGroupRecordListFragment.setSaleUserId(mSaleUserId,type);
			}
		});
	}

	/**
	 * Stays false until the first delayed chart redraw has run.
	 */
	private boolean isFirst;
    private String dimitionDes="销售额";
	@Override
	protected void initData() {
		super.initData();
		// Both requests are sent without waiting for each other, so their replies can arrive in
		// either order. Each fills its own part of the screen.
		requestSaleUserDetail();
		requestSaleUserBusinissAnylysis();
	}

	private UserGroupRecordListFragment mGroupRecordListFragment;


	private void requestSaleUserDetail() {
		SaleUserApi.requestSaleUserDetail(mSaleUserId, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					String body = response.body();
					LogUtil.e("requestSaleUserDetail",body);
					BaseResult<SaleUserDto> baseModel = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<SaleUserDto>>(){}.getType());
					// A failed result, or an exception while parsing, only prints a stack trace;
					// the screen keeps its previous content.
					if (baseModel.isSuccess()){
						mSaleUserDto = baseModel.getData();
						showSaleUserInfo(mSaleUserDto);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** 获取销售人员业务分析 */
	private void requestSaleUserBusinissAnylysis() {
		SaleUserApi.requestSaleUserBusiniessAnylysis(mSaleUserId,dimition, type, new StringCallback() {
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
			}
			@Override
			public void onSuccess(Response<String> response) {
				try {
					String body = response.body();
					LogUtil.e("requestSaleUserBusiniessAnylysis",body);
					BaseResult<List<BusinessAnalysisDTO>> baseModel = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<List<BusinessAnalysisDTO>>>() {}.getType() );
					if (baseModel.isSuccess()) {
						final List<BusinessAnalysisDTO> businessAnalysisDTOs= baseModel.getData();
						// Until the delayed run sets isFirst, each successful reply draws the
						// chart at once and also schedules a second draw 1000 ms later. For
						// example, two replies arriving within the first second both schedule a
						// redraw. After that, only the immediate draw below happens.
						if (!isFirst){
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									LogUtil.e("我来到这里了");
									isFirst=true;
									// dimitionDes and type are read when this runs, not when the
									// reply arrived. A filter change within that second gives the
									// new label with the old data.
									mMyLineChartFrgView.showContent(businessAnalysisDTOs,dimitionDes,type);
								}
							},1000);
						}
						mMyLineChartFrgView.showContent(businessAnalysisDTOs,dimitionDes,type);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	private void showSaleUserInfo(SaleUserDto saleUserDto) {
		// A null DTO leaves every view unchanged.
		if (saleUserDto!=null){
			String name = saleUserDto.getName();
			mTvSaleUsername.setText(name);
			int registeredDays = saleUserDto.getRegisteredDays();
			int courseNum = saleUserDto.getCourseNum();
			String successPer = saleUserDto.getSuccessPer();
			String sales = saleUserDto.getSales();
			// For example, 12 registered days and 3 courses display as "12天，关联3门课程".
			mTvPeopleBaseinfo.setText(String.format("%d天，关联%d门课程",registeredDays,courseNum));
			mTvGroupRate.setText(successPer);
			mTvTotalsalemoney.setText(sales);
			int shareNumAndinitiateNum = saleUserDto.getShareNumAndinitiateNum();
			int initiateOrderNum = saleUserDto.getInitiateOrderNum();
			int initiateSuccessOrderNum = saleUserDto.getInitiateSuccessOrderNum();
			// The three counts go to the bar chart in this order: share-and-initiate count,
			// initiated orders, then successful initiated orders.
			mBarCharHelperFragment.updataXBarChart(shareNumAndinitiateNum,initiateOrderNum,initiateSuccessOrderNum);
		}
	}
}
