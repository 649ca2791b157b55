/*
 * Merchant home screen. It shows an organization header with logo, name, permit badge, today and
 * yesterday turnover and order counts, and pending order figures. It also shows group-formation
 * progress split into "me" and "other" columns, and a business-analysis line chart. As the view of
 * HomeContract, it has initWidget create the HomePresenter and the chart fragment, and initData
 * fire three requests whose results return through the show* callbacks. Radio groups change the
 * string codes type, progress_type and dimetion and re-request at once. Pull-to-refresh and
 * MHomeOrgUpdate rerun initData, while MHomeOrg reloads only the header.
 */
package com.fenlavan.duolamerchant.ui.home;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.MHomeOrg;
import com.fenlavan.duolamerchant.evenbusinter.MHomeOrgUpdate;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.MyLineChartFrgView;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.ShareShopDialogFragment;
import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;
import com.fenlavan.duolamerchant.ui.home.entry.TgSituationDTO;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * The presenter built in initWidget answers through showHomeHeadView, showSpellProgressView,
 * showLineView and showErrorView.
 */
public class MHomeFragment extends BaseFragment implements HomeContract.IHomeView {


    @Bind(R.id.tv_today_money)
    TextView mTvTodayMoney;
    @Bind(R.id.tv_yesterday_money)
    TextView mTvYesterdayMoney;
    @Bind(R.id.tv_today_ordernum)
    TextView mTvTodayOrdernum;
    @Bind(R.id.tv_yesterday_ordernum)
    TextView mTvYesterdayOrdernum;
    @Bind(R.id.tv_wait_order_num)
    TextView mTvWaitOrderNum;
    @Bind(R.id.tv_wait_failer_order_price)
    TextView mTvWaitFailerOrderPrice;
    @Bind(R.id.tv_me_oranize_num)
    TextView mTvMeOranizeNum;
    @Bind(R.id.tv_other_oranize_num)
    TextView mTvOtherOranizeNum;
    @Bind(R.id.tv_me_student_makeup_num)
    TextView mTvMeStudentMakeupNum;
    @Bind(R.id.tv_other_student_makeup_num)
    TextView mTvOtherStudentMakeupNum;
    @Bind(R.id.tv_me_spell_makeup_num)
    TextView mTvMeSpellMakeupNum;
    @Bind(R.id.tv_other_spell_makeup_num)
    TextView mTvOtherSpellMakeupNum;
    @Bind(R.id.rb_week)
    RadioButton mRbWeek;
    @Bind(R.id.rb_month)
    RadioButton mRbMonth;
    @Bind(R.id.rb_ordernum)
    RadioButton mRbOrdernum;
    @Bind(R.id.rb_group_sate)
    RadioButton mRbGroupSate;
    @Bind(R.id.rb_turnover)
    RadioButton mRbTurnover;
    @Bind(R.id.rg_char)
    RadioGroup mRgChar;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mSmartrefresh;
    /**
     * Sent as the first argument of requestBusinessAnalysis and handed to the chart; only the
     * mRgTime listener changes it.
     */
    String type = "1";//1，周 2，月
    @Bind(R.id.rg_time)
    RadioGroup mRgTime;
    /**
     * Period code for requestTgsituation. initData reuses the current value, so a refresh keeps
     * the chosen period.
     */
    String progress_type = "1";//1,今天，2.周，3，月
    //1（成团率），2（订单量），3（营业额）
    String dimetion = "2";
    /**
     * Chart label kept in step with dimetion: both defaults describe code "2", and the mRgChar
     * listener always sets the pair together.
     */
    String dimitionDes = "订单量";
    @Bind(R.id.bga_orglogo)
    BGAImageView mBgaOrgLogo;
    @Bind(R.id.tv_org_name)
    TextView mTvOrgName;
    @Bind(R.id.iv_authority)
    ImageView mIvAuthority;
    @Bind(R.id.rg_progresstime)
    RadioGroup mRgProgressTime;
    @Bind(R.id.tv_me_group_state)//成团率
            TextView mTvMeGroupState;
    @Bind(R.id.tv_other_group_state)//其他成团率
            TextView mTvOtherGroupState;
    @Bind(R.id.home_page_loadlayout)
    LoadingLayout mHomPageLoadLayout;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    /**
     * Created in initWidget and placed into ll_linecontainer; showLineView draws into it.
     */
    private MyLineChartFrgView mMyLineChartFrgView;
    private HomePresenter mHomePresenter;
    /**
     * Last OrgInfo received by showHomeHeadView, handed to the share dialog; it stays null until
     * the first header response.
     */
    private OrgInfo mOrgInfo;
    /**
     * Becomes true only inside the delayed runnable in showLineView, so each weekly showLineView
     * call arriving before that runnable runs posts another delayed redraw.
     */
    private boolean isFirst;

    /**
     * 重新刷新界面
     */
    public void onEventMainThread(MHomeOrg event) {
        // EventBus delivers this on the main thread because of the onEventMainThread name; an
        // MHomeOrg event refreshes only the header, not the chart or progress numbers.
        mHomePresenter.requestOrginfo();
    }

    /**
     * 重新刷新界面
     */
    public void onEventMainThread(MHomeOrgUpdate event) {
        // An MHomeOrgUpdate event reruns the same three requests as pull-to-refresh.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_m_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Both event handlers call into mHomePresenter, which is created on the next line.
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initData, the radio listeners and the refresh callback all call this presenter, so none
        // of them may run before this assignment.
        mHomePresenter = new HomePresenter(this);
        // This fragment stops the spinner only in showHomeHeadView and showErrorView, so a refresh
        // ends when org info or an error arrives, not when chart or progress data does.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mMyLineChartFrgView = new MyLineChartFrgView();
        replaceFragment(R.id.ll_linecontainer, mMyLineChartFrgView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, MHomeOrg and MHomeOrgUpdate events no longer reach this fragment or its
        // presenter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The three requests are independent and read the current selection fields, so a refresh
        // redraws whatever tabs are checked.
        mHomePresenter.requestOrginfo();
        mHomePresenter.requestTgsituation(progress_type);
        mHomePresenter.requestBusinessAnalysis(type, dimetion);

    }

    @OnClick({R.id.ll_coursemanger, R.id.ll_ungroup, R.id.ll_waitorder,
            R.id.ll_evaluation_manager, R.id.ll_student_manager,
            R.id.bga_orglogo, R.id.ll_org, R.id.ll_share_shopqr, R.id.ll_qr,
            R.id.ll_promoter_manger, R.id.ll_finacial_manger,
            R.id.ll_coupon_manager, R.id.bt_pullup, R.id.ll_order})
    public void onViewClicked(View view) {
        // The numbers given to gotoMerChantContainerForTypeView are passed through unchanged to
        // UIHleper, which picks the page from them.
        switch (view.getId()) {
            case R.id.ll_coursemanger://课程管理
                UIHleper.gotoCourseListView(mContext);
                break;
            case R.id.ll_ungroup://未成团
                UIHleper.gotoMerChantContainerForTypeView(mContext, 5);
                break;
            case R.id.ll_waitorder://待处理订单
                UIHleper.gotoMerChantContainerForTypeView(mContext, 2);
                break;
            case R.id.ll_evaluation_manager://评价管理
                UIHleper.gotoMerChantContainerForTypeView(mContext, 12);
                break;
            case R.id.ll_student_manager://学员管理
                UIHleper.gotoMerChantContainerForTypeView(mContext, 9);
                break;
            // bga_orglogo falls through to ll_org, so the logo and the org row open the same
            // screen with a null argument.
            case R.id.bga_orglogo://机构照片
            case R.id.ll_org://机构信息
                UIHleper.gotoOrgActivty(mContext, null);
                break;
            case R.id.ll_share_shopqr://分享机构
                // A dialog still showing from an earlier tap blocks a second one; once it is gone,
                // the next tap builds a fresh dialog with the latest mOrgInfo.
                if (shopShareDialogFragment != null && shopShareDialogFragment.isShowing()){
                    return;
                }
                shopShareDialogFragment = new ShareShopDialogFragment();
                shopShareDialogFragment.setOrgInfo(mOrgInfo);
                // The cast requires mContext to be a FragmentActivity, or it throws
                // ClassCastException.
                shopShareDialogFragment.showDialog((FragmentActivity) mContext);
                break;
            case R.id.ll_qr://扫一扫功能
                UIHleper.gotoScanView(mContext);
                break;
            case R.id.ll_promoter_manger://推广员管理
                UIHleper.gotoMerChantContainerForTypeView(mContext, 7);
                break;
            case R.id.ll_finacial_manger://财务管理
                UIHleper.gotoFinanicialManagerView(mContext);
                break;
            case R.id.bt_pullup:
                UIHleper.gotoCourseListView(mContext);
                break;
            case R.id.ll_coupon_manager:
                UIHleper.gotoMerChantContainerForTypeView(mContext, 8);
                break;
            // The lookup goes through the host activity's layout, so this case needs that activity
            // to contain a RadioButton with id rb_tab2; a null result would throw.
            case R.id.ll_order://订单: the main screen's order tab
                ((RadioButton) getActivity().findViewById(R.id.rb_tab2)).setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * Draws at once on every call; on a weekly call while isFirst is false it also posts a second
     * draw of the same list after 1000 ms.
     */
    public @Override
    void showLineView(final List<BusinessAnalysisDTO> analysisDTOS) {
        if (!isFirst && type == "1") {//第一次进来，延迟再显示一次
            // new Handler() binds to the calling thread's Looper, so this call needs a thread that
            // has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("我来到这里了");
                    isFirst = true;
                    // The runnable reads type and dimitionDes when it runs, not when it was
                    // posted.
                    mMyLineChartFrgView.showContent(analysisDTOS, dimitionDes, type);
                }
            }, 1000);
        }
        mMyLineChartFrgView.showContent(analysisDTOS, dimitionDes, type);
    }

    @Override
    public void showHomeHeadView(OrgInfo orgInfo) {
        // Stopping the spinner and showing the content layout first means one org response ends
        // both loading states.
        SmartRLUtls.showFinish(mSmartrefresh);
        mOrgInfo = orgInfo;
        mHomPageLoadLayout.showContent();
        String orgLogo = orgInfo.getOrgLogo();
        String orgName = orgInfo.getOrgName();
        int isPermit = orgInfo.getIsPermit();//是否有权限
        double todayTurnover = orgInfo.getTodayTurnover();
        int todayOrderNum = orgInfo.getTodayOrderNum();
        int yesterdayOrderNum = orgInfo.getYesterdayOrderNum();
        double yesterdayTurnover = orgInfo.getYesterdayTurnover();
        int waitOrderNum = orgInfo.getWaitOrderNum();
        double invalidOrderPrice = orgInfo.invalidOrderPrice;

        int color;
        String text;
        GlideUtils.setCourseCircleImage(orgLogo, mBgaOrgLogo);
        mTvOrgName.setText(orgName);
        // isPermit 1 picks the authorized badge; any other value, including 0, picks the other
        // one.
        mIvAuthority.setBackgroundResource(isPermit == 1 ? R.drawable.v_has_authority : R.drawable.v_no_authority);
        // Each block chooses text and color together. For example, todayTurnover 12.5 becomes
        // getFormatPrice("12.5") in the first color, while 0.0 shows the no_money string in the
        // second.
        if (todayTurnover != 0) {
            text = CourseDataHelper.getFormatPrice(todayTurnover + "");
            color = Color.parseColor("#FFFF5722");
        } else {
            text = mContext.getString(R.string.no_money);
            color = Color.parseColor("#FF999999");
        }
        mTvTodayMoney.setText(text);
        mTvTodayMoney.setTextColor(color);
        if (todayOrderNum != 0) {
            text = todayOrderNum + "";
            color = Color.parseColor("#FFFF5722");
        } else {
            text = mContext.getString(R.string.no_money);
            color = Color.parseColor("#FF999999");
        }
        mTvTodayOrdernum.setText(text);
        mTvTodayOrdernum.setTextColor(color);
        if (yesterdayTurnover != 0) {
            color = Color.parseColor("#FFFF5722");
            // For example, yesterdayTurnover 8.0 is formatted from "8.0"; yesterdayOrderNum 3
            // below gives "昨日3单".
            text = String.format("昨日%s元", CourseDataHelper.getFormatPrice(yesterdayTurnover + ""));
        } else {
            color = Color.parseColor("#FF999999");
            text = "昨日暂无数据";
        }
        mTvYesterdayMoney.setText(text);
        mTvYesterdayMoney.setTextColor(color);
        if (yesterdayOrderNum != 0) {
            color = Color.parseColor("#FFFF5722");
            text = String.format("昨日%s单", yesterdayOrderNum);
        } else {
            color = Color.parseColor("#FF999999");
            text = "昨日暂无数据";
        }
        mTvYesterdayOrdernum.setText(text);
        mTvYesterdayOrdernum.setTextColor(color);
        // Here zero shows the literal "0" and no color is set; waitOrderNum below is shown as is,
        // even when zero.
        if (invalidOrderPrice != 0) {
            mTvWaitFailerOrderPrice.setText(CourseDataHelper.getFormatPrice(invalidOrderPrice + ""));
        } else {
            mTvWaitFailerOrderPrice.setText("0");
        }
        mTvWaitOrderNum.setText(waitOrderNum + "");
    }

    @Override
    public void showSpellProgressView(Map<String, TgSituationDTO> data) {
        // Both columns are reset first, so a null map, a null entry or a missing key shows "暂无"
        // and "0次" instead of the previous period's numbers.
        mTvMeGroupState.setText("暂无");
        mTvMeGroupState.setTextColor(Color.parseColor("#ff17465e"));
        mTvMeOranizeNum.setText("0次");
        mTvMeStudentMakeupNum.setText("0次");
        mTvMeSpellMakeupNum.setText("0次");

        mTvOtherGroupState.setText("暂无");
        mTvOtherGroupState.setTextColor(Color.parseColor("#ff17465e"));
        mTvOtherOranizeNum.setText("0次");
        mTvOtherStudentMakeupNum.setText("0次");
        mTvOtherSpellMakeupNum.setText("0次");

        if (data != null) {
            TgSituationDTO situationDTO;
            // Only the keys "me" and "other" are used; any other key is skipped.
            for (Map.Entry<String, TgSituationDTO> situationDTOMap : data.entrySet()) {
                String key = situationDTOMap.getKey();
                situationDTO = situationDTOMap.getValue();
                if (situationDTO != null) {
                    int orgInitiatedNum = situationDTO.getOrgInitiatedNum();//机构
                    int userInitiatedNum = situationDTO.getUserInitiatedNum();//学员
                    int successNum = situationDTO.getSuccessNum();
                    String successPer = situationDTO.getSuccessPer();//成团率
                    // For example, orgInitiatedNum 2 plus userInitiatedNum 3 gives 5, so
                    // successPer is shown and the counts read "2次", "3次" and successNum + "次".
                    // With both at 0 the rate reads "暂无" whatever successPer holds.
                    int denominator = orgInitiatedNum + userInitiatedNum;//分母


                    if (key != null && key.equals("me")) {
                        if (denominator == 0) {
                            successPer = "暂无";
                            mTvMeGroupState.setTextColor(Color.parseColor("#ff17465e"));
                        } else {
                            // With a nonzero denominator, the text "暂无数据" is shown as "0%".
                            if (successPer != null && successPer.equals("暂无数据")) {
                                successPer = "0%";
                            }
                            mTvMeGroupState.setTextColor(Color.parseColor("#ffff5722"));
                        }
                        mTvMeGroupState.setText(successPer);
                        mTvMeOranizeNum.setText(orgInitiatedNum + "次");
                        mTvMeStudentMakeupNum.setText(userInitiatedNum + "次");
                        mTvMeSpellMakeupNum.setText(successNum + "次");
                    }
                    // The "other" column follows the same rules as "me".
                    if (key != null && key.equals("other")) {

                        if (denominator == 0) {
                            successPer = "暂无";
                            mTvOtherGroupState.setTextColor(Color.parseColor("#ff17465e"));
                        } else {
                            if (successPer != null && successPer.equals("暂无数据")) {
                                successPer = "0%";
                            }
                            mTvOtherGroupState.setTextColor(Color.parseColor("#ffff5722"));
                        }
                        mTvOtherGroupState.setText(successPer);
                        mTvOtherOranizeNum.setText(orgInitiatedNum + "次");
                        mTvOtherStudentMakeupNum.setText(userInitiatedNum + "次");
                        mTvOtherSpellMakeupNum.setText(successNum + "次");
                    }

                }
            }
        }
    }

    @Override
    public void showErrorView() {
        // Marks the refresh as failed, then finishes it; the loading layout and current texts stay
        // as they were.
        SmartRLUtls.showOnError(null, mSmartrefresh);
        SmartRLUtls.showFinish(mSmartrefresh);
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // A checked id outside these cases keeps the previous progress_type but still re-requests.
        mRgProgressTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_progress_today://今天
                        progress_type = "1";
                        break;
                    case R.id.rb_progress_week://本周成团状况
                        progress_type = "2";
                        break;
                    case R.id.rb_progress_month://本月
                        progress_type = "3";
                        break;
                }
                mHomePresenter.requestTgsituation(progress_type);
            }
        });


        mRgChar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ordernum://订单量
                        dimetion = "2";
                        dimitionDes = "订单量";
                        break;
                    case R.id.rb_group_sate://成团率
                        dimetion = "1";
                        dimitionDes = "成团率";
                        break;
                    case R.id.rb_turnover://营业额
                        dimetion = "3";
                        dimitionDes = "营业额";
                        break;
                }
                // Changing the dimension keeps the current type.
                mHomePresenter.requestBusinessAnalysis(type, dimetion);
            }
        });
        mRgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                switch (checkId) {
                    case R.id.rb_week:
                        type = "1";
                        break;
                    case R.id.rb_month:
                        type = "2";
                        break;
                }
                // The scroll to the bottom runs at once, before the new chart data arrives.
                mHomePresenter.requestBusinessAnalysis(type, dimetion);
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Kept so onViewClicked can tell whether the last share dialog is still showing.
     */
    private ShareShopDialogFragment shopShareDialogFragment;


}
