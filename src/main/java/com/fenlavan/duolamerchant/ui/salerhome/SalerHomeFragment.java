/*
 * Drives a seller's home screen: loading data fires four independent HTTP requests for shop info,
 * a promotion summary, seller detail and a chart series. Each callback parses a JSON BaseResult
 * with Gson and writes into the bound views or into the two child chart fragments added in
 * initWidget. Three radio groups store query parameters in fields (progress_type, type, dimition
 * with dimitionDes) and reissue only the matching request, while pull-to-refresh reruns all four.
 * A SaleHomeEvent arriving through EventBus refreshes only the seller detail. Taps on the
 * container views open other screens or a shop-share dialog.
 */
package com.fenlavan.duolamerchant.ui.salerhome;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.api.SalerHomeApi;
import com.fenlavan.duolamerchant.evenbusinter.SaleHomeEvent;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.MyBarCharFrgView;
import com.fenlavan.duolamerchant.ui.MyLineChartFrgView;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.ui.dialog.ShareShopDialogFragment;
import com.fenlavan.duolamerchant.ui.home.entry.BusinessAnalysisDTO;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SalerHomeFragment extends BaseFragment {


    @Bind(R.id.bga_imag)
    BGAImageView mBgaImag;
    @Bind(R.id.tv_sale_name)
    TextView mTvSaleName;
    @Bind(R.id.tv_saleinfo)
    TextView mTvSaleinfo;
    @Bind(R.id.rg_progresstime)
    RadioGroup mRgProgressTime;
    @Bind(R.id.tv_click_num)
    TextView mTvClickNum;
    @Bind(R.id.tv_group_order_num)
    TextView mTvGroupOrderNum;
    @Bind(R.id.tv_has_group_order_num)
    TextView mTvHasGroupOrderNum;
    @Bind(R.id.tv_salers_price)
    TextView mTvSalersPrice;
    @Bind(R.id.tv_group_rate)
    TextView mTvGroupRate;
    @Bind(R.id.tv_totalsalemoney)
    TextView mTvTotalsalemoney;
    @Bind(R.id.rb_week)
    RadioButton mRbWeek;
    @Bind(R.id.rb_month)
    RadioButton mRbMonth;
    @Bind(R.id.rg_time)
    RadioGroup mRgTime;
    @Bind(R.id.rb_ordernum)
    RadioButton mRbOrdernum;
    @Bind(R.id.rb_group_sate)
    RadioButton mRbGroupSate;
    @Bind(R.id.rb_turnover)
    RadioButton mRbTurnover;
    @Bind(R.id.rb_spellsucess_order)
    RadioButton mRbSpellsucessOrder;
    @Bind(R.id.rg_char)
    RadioGroup mRgChar;
    @Bind(R.id.ll_linecharcontainer)
    LinearLayout mLlLinecharcontainer;
    @Bind(R.id.ll_business_analysis)
    LinearLayout mLlBusinessAnalysis;
    @Bind(R.id.loading)
    LoadingLayout mLoading;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mSmartrefresh;
    @Bind(R.id.tv_dot_waitorder_num)
    TextView mTvDotWaitOrderNum;
    @Bind(R.id.tv_succes_failure_num)
    TextView mTvSuccessFailureNum;
    /**
     * Period code sent with the summary request: "1" today, "2" week, "3" month, as chosen in the
     * progress radio group.
     */
    String progress_type = "1";
    private MyLineChartFrgView mMyLineChartFrgView;
    /**
     * Stays false until the first delayed chart redraw has run; while it is false, each successful
     * chart response schedules one extra redraw.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_saler_home;
    }


    /**
     * The dialog is kept so that a second tap does not open another one while one is still
     * showing.
     */
    private ShareShopDialogFragment shopShareDialogFragment;
    /**
     * Null until requestOrgInfo succeeds; the share dialog receives whatever value this holds at
     * tap time.
     */
    private OrgInfo mOrgInfo;

    /**
     * Registers with EventBus so that onEventMainThread receives SaleHomeEvent, paired with the
     * unregister in onDestroy, and places the bar chart in ll_bar_container and the line chart in
     * ll_linecharcontainer, which request callbacks later draw into.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        EventBus.getDefault().register(this);
        mBarCharHelperFragment = new MyBarCharFrgView();
        replaceFragment(R.id.ll_bar_container, mBarCharHelperFragment);
        mMyLineChartFrgView = new MyLineChartFrgView();
        replaceFragment(R.id.ll_linecharcontainer, mMyLineChartFrgView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initWidget, so the bus keeps no reference to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private MyBarCharFrgView mBarCharHelperFragment;

    /**
     * Each listener first stores the new selection in a field and then reissues the request that
     * reads that field, so the request always sees the current choice.
     */
    @Override
    protected void initListerner() {
        super.initListerner();
        mRgProgressTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // For example, checking rb_progress_week sets progress_type to "2" before
                // requestBusinessAnalysisData sends it.
                switch (checkedId) {
                    case R.id.rb_progress_today:
                        //今天
                        progress_type = "1";
                        break;
                    case R.id.rb_progress_week:
                        //周
                        progress_type = "2";
                        break;
                    case R.id.rb_progress_month:
                        //月
                        progress_type = "3";
                        break;
                }
                // The request runs even when the id matches no case, and then it reuses the
                // previous progress_type.
                requestBusinessAnalysisData();
            }
        });
        mRgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // rb_week maps to type "1" and rb_month to "2"; the chart request sends type, and
                // the line chart also receives it.
                switch (checkedId) {
                    case R.id.rb_week: {
                        type = "1";
                        break;
                    }
                    case R.id.rb_month: {
                        type = "2";
                        //月
                        break;
                    }


                }
                requestSaleUserBusinissAnylysis();
            }
        });

        mRgChar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // dimition and dimitionDes change together: the first is the metric code sent to
                // the server, and the second is the label the line chart shows.
                switch (checkedId) {
                    case R.id.rb_ordernum: {
                        dimition = "1";
                        dimitionDes = "销售额";
                        break;
                    }
                    case R.id.rb_group_sate: {
                        dimition = "2";
                        dimitionDes = "发起和分享";
                        break;
                    }
                    case R.id.rb_turnover: {
                        dimition = "3";
                        dimitionDes = "参团订单";
                        break;
                    }

                    case R.id.rb_spellsucess_order: {
                        dimition = "4";
                        dimitionDes = "拼团成功订单";
                        break;
                    }
                }
                requestSaleUserBusinissAnylysis();
            }
        });


        // Pull-to-refresh reruns every request, but only requestOrgInfo's callbacks end the
        // refresh animation, so the spinner stops when shop info returns, whatever the other three
        // do.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }


    /**
     * 销售者业务分析概要接口
     */
    private void requestBusinessAnalysisData() {
        // The period choice is read when the request is sent, so a later switch affects only the
        // next request.
        SalerHomeApi.requestBusinessAnalysis(progress_type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String data = response.body();
                    LogUtil.e("requestBusinessAnalysis", data);
                    // The loading layout switches to content before parsing, so it leaves the
                    // loading state even when the server reports failure.
                    SmartRLUtls.showContent(mLoading);
                    BaseResult<PromotionEffectDto> result = AppContext
                            .createGson()
                            .fromJson(data, new TypeToken<BaseResult<PromotionEffectDto>>() {
                            }.getType());

                    // On a reported failure, the server's message is shown as a toast; a parse
                    // exception is only printed and leaves the views as they were.
                    if (result.isSuccess()) {
                        PromotionEffectDto promotionEffectDto = result.getData();
                        showPromotionEffectView(promotionEffectDto);
                    } else {
                        showToast(result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * The three counts are turned into text by appending "", and the total price goes through
     * CourseDataHelper.getFormatPrice; a null dto throws here and lands in the caller's catch
     * block.
     */
    private void showPromotionEffectView(PromotionEffectDto promotionEffectDto) {
        mTvClickNum.setText(promotionEffectDto.clickNum + "");
        mTvGroupOrderNum.setText(promotionEffectDto.joinGroupNum + "");
        mTvHasGroupOrderNum.setText(promotionEffectDto.successGroupNum + "");
        mTvSalersPrice.setText(CourseDataHelper.getFormatPrice(promotionEffectDto.totalOrderPrice));
    }

    @Override
    protected void initData() {
        super.initData();
        requestOrgInfo();
        requestBusinessAnalysisData();//请求推广数据
        requestBarTatalStatic();
        requestSaleUserBusinissAnylysis();//业务统计
    }

    /**
     * Fetches the shop's organisation info, which is needed only when the share dialog is opened.
     */
    private void requestOrgInfo() {
        HomeApi.requestOrginfo(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error also ends the refresh animation, so a failed pull-to-refresh does not
                // spin forever.
                SmartRLUtls.showFinish(mSmartrefresh);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The refresh is finished before parsing, so a parse exception cannot leave
                    // the spinner running.
                    SmartRLUtls.showFinish(mSmartrefresh);
                    String data = response.body();
                    LogUtil.e("requestOrginfo", data);
                    BaseResult<OrgInfo> result = AppContext
                            .createGson()
                            .fromJson(data, new TypeToken<BaseResult<OrgInfo>>() {
                            }.getType());
                    // On failure, mOrgInfo keeps its previous value, which may still be null.
                    if (result.isSuccess()) {
                        mOrgInfo = result.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * These defaults match the rb_ordernum and rb_week choices in the listeners: metric "1",
     * labelled 销售额, over a weekly range.
     */
    private String dimition = "1";
    private String type = "1";
    private String dimitionDes = "销售额";

    /**
     * 推销者业务统计
     */
    private void requestSaleUserBusinissAnylysis() {
        // Sends the current metric code and range; the reply is a list of points for the line
        // chart.
        SaleUserApi.requestSaleUserBusiniessAnylysis(dimition, type, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String data = response.body();
                    LogUtil.e("requestSaleUserBusiniessAnylysis", data);
                    BaseResult<List<BusinessAnalysisDTO>> result = AppContext
                            .createGson()
                            .fromJson(data, new TypeToken<BaseResult<List<BusinessAnalysisDTO>>>() {
                            }.getType());
                    if (result.isSuccess()) {
                        final List<BusinessAnalysisDTO> analysisDTOS = result.getData();

                        // On the first successful response, the chart is drawn immediately and
                        // drawn again 1000 ms later; once the delayed run sets isFirst, later
                        // responses draw only once.
                        if (!isFirst) {
                            // The Handler posts to the looper of the thread running this callback;
                            // the Runnable captures this response's list but reads dimitionDes and
                            // type when it runs.
                            new Handler().postDelayed(new Runnable() {

                                public void run() {

                                    LogUtil.e("我来到这里了");
                                    isFirst = true;
                                    mMyLineChartFrgView.showContent(analysisDTOS, dimitionDes, type);

                                }

                            }, 1 * 1000);//1秒后执行Runnable中的run方法
                        }
                        mMyLineChartFrgView.showContent(analysisDTOS, dimitionDes, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Fetches seller detail and fills in the header, success rate, total sales, two badges and the
     * bar chart.
     */
    private void requestBarTatalStatic() {
        SaleUserApi.requestSaleUserDetail(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String data = response.body();
                    LogUtil.e("requestSaleUserDetail", data);
                    BaseResult<SaleUserDto> result = AppContext
                            .createGson()
                            .fromJson(data, new TypeToken<BaseResult<SaleUserDto>>() {
                            }.getType());
                    if (result.isSuccess()) {
                        final SaleUserDto saleUserDto = result.getData();

                        // With null data, the method returns before any view or chart is touched,
                        // so the previous values stay on screen.
                        if (saleUserDto == null) {

                            return;
                        }
                        showHomeHeadView(saleUserDto);
                        String successPer = saleUserDto.getSuccessPer();
                        String sales = CourseDataHelper.getFormatPrice(saleUserDto.getSales());
                        mTvGroupRate.setText(successPer);
                        // The formatted sales amount is shown after a ¥ prefix.
                        mTvTotalsalemoney.setText("¥" + sales);
                        int willGroupNum = saleUserDto.getWillGroupNum();
                        int waitOrderNum = saleUserDto.getWaitOrderNum();
                        // A badge shows its count only when the count is positive; zero or below
                        // makes it INVISIBLE, which keeps its layout space.
                        if (willGroupNum > 0) {
                            mTvSuccessFailureNum.setVisibility(View.VISIBLE);
                            mTvSuccessFailureNum.setText(willGroupNum + "");
                        } else {
                            mTvSuccessFailureNum.setVisibility(View.INVISIBLE);
                        }

                        if (waitOrderNum > 0) {
                            mTvDotWaitOrderNum.setVisibility(View.VISIBLE);
                            mTvDotWaitOrderNum.setText(waitOrderNum + "");
                        } else {
                            mTvDotWaitOrderNum.setVisibility(View.INVISIBLE);
                        }
                        int shareNumAndinitiateNum = saleUserDto.getShareNumAndinitiateNum();
                        int initiateOrderNum = saleUserDto.getInitiateOrderNum();
                        int initiateSuccessOrderNum = saleUserDto.getInitiateSuccessOrderNum();

                        // The bar chart receives the three counts in this order: shares plus
                        // initiations, initiated orders, and successful initiated orders.
                        mBarCharHelperFragment.updataXBarChart(shareNumAndinitiateNum, initiateOrderNum, initiateSuccessOrderNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Loads the head image through GlideUtils and writes name and summary; for example, 30
     * registered days and 4 courses produce "30天，关联4门课程".
     */
    private void showHomeHeadView(SaleUserDto saleUserDto) {
        String name = saleUserDto.getName();
        String headImage = saleUserDto.getHeadImage();
        int registeredDays = saleUserDto.getRegisteredDays();
        int courseNum = saleUserDto.getCourseNum();
        GlideUtils.setUserCircleImage(headImage, mBgaImag);
        mTvSaleName.setText(name);
        mTvSaleinfo.setText(String.format("%d天，关联%d门课程", registeredDays, courseNum));
    }

    /**
     * Switches on the tapped view's id: scan, course list and the four container screens only
     * navigate, each container type selected by the integer passed, while share-shop opens a
     * dialog.
     */
    @OnClick({R.id.ll_scan, R.id.ll_share_shop, R.id.ll_coursemanger, R.id.ll_ungroup, R.id.ll_waitorder, R.id.ll_evaluation_manager, R.id.ll_student_manager})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.ll_scan:  //扫一扫
                UIHleper.gotoScanView(mContext);
                break;
            case R.id.ll_share_shop: {
                //分享店铺
                if (shopShareDialogFragment == null || !shopShareDialogFragment.isShowing()) {
                    shopShareDialogFragment = new ShareShopDialogFragment();
                    shopShareDialogFragment.setOrgInfo(mOrgInfo);
                    // The cast requires the fragment's context to be a FragmentActivity; any other
                    // context throws ClassCastException.
                    shopShareDialogFragment.showDialog(((FragmentActivity) mContext));
                }
                break;
            }

            case R.id.ll_coursemanger:
                //课程管理
                UIHleper.gotoCourseListView(mContext);
                break;
            case R.id.ll_ungroup:
                //待成团
                UIHleper.gotoMerChantContainerForTypeView(mContext, 5);
                break;
            case R.id.ll_waitorder:
                UIHleper.gotoMerChantContainerForTypeView(mContext, 2);

                break;
            case R.id.ll_evaluation_manager:
                UIHleper.gotoMerChantContainerForTypeView(mContext, 12);

                break;
            case R.id.ll_student_manager:
                //学员管理
                UIHleper.gotoMerChantContainerForTypeView(mContext, 9);

                break;


        }
    }

    /**
     * The greenrobot EventBus convention delivers this method on the main thread; it refreshes
     * only seller detail, leaving the summary and chart data as they are.
     */
    public void onEventMainThread(SaleHomeEvent event) {
        requestBarTatalStatic();
    }
}
