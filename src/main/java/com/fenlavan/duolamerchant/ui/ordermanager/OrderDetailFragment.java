/*
 * Shows one order's details. initWidget reads the order id from the fragment arguments and
 * prepares the refresh layout and the course time list. initData requests the order, parses the
 * reply and hands the order to showOrderDetail, which fills every view. A pull to refresh runs
 * initData again, so each reload rewrites the fields from the new reply. showOrderDetail also
 * stores the course id used by the course row's click handler, and the copy handler reads the
 * order number back from its text view.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.CourseTimeAdapter;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.CopyUtls;
import com.fenlavan.libcore.ListUtls;
import com.fenlavan.libcore.NumUtil;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CourseTeachTime;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.duolaapp.helper.OrderDataHelper;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDetailFragment extends BaseFragment {

    @Bind(R.id.tv_order_resultdes)
    TextView mTvOrderResultdes;
    @Bind(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @Bind(R.id.iv_courseimg)
    ImageView mIvCourseimg;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_coursename2)
    TextView mTvCoursename2;
    @Bind(R.id.llhead)
    LinearLayout mLlhead;
    @Bind(R.id.tv_lessontimes)
    TextView mTvLessontimes;
    @Bind(R.id.tv_max_min_age)
    TextView mTvMaxMinAge;
    @Bind(R.id.tv_scale)
    TextView mTvScale;
    @Bind(R.id.ll_condition)
    LinearLayout mLlCondition;
    @Bind(R.id.tv_course_teache_time)
    TextView mTvCourseTeacheTime;
    @Bind(R.id.ll_coursetime)
    LinearLayout mLlCoursetime;
    @Bind(R.id.ll)
    LinearLayout mLl;
    @Bind(R.id.tv_group_num)
    TextView mTvGroupNum;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_order_channel)
    TextView mTvOrderChannel;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_pay_time)
    TextView mTvPayTime;
    @Bind(R.id.tv_spell_time)
    TextView mTvSpellTime;
    @Bind(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @Bind(R.id.tv_refund_sucess_time)
    TextView mTvRefundSucessTime;
    @Bind(R.id.tv_pay_channel)
    TextView mTvPayChannel;
    @Bind(R.id.tv_order_totalmoney)
    TextView mTvOrderTotalmoney;
    @Bind(R.id.tv_order_actually_paymoney)
    TextView mTvOrderActuallyPaymoney;
    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.tv_order_coupon)
    TextView mTvOrderCoupon;
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    /**
     * Argument key under which the caller passes the order id; initWidget reads it.
     */
    public static final String EXTR_ID = "extr_id";
    @Bind(R.id.tv_pay_num)
    TextView mTvPayNum;
    @Bind(R.id.tv_scan_time)
    TextView mTvScanTime;
    @Bind(R.id.rv_coursetime)
    RecyclerView mRvCourseTime;
    /**
     * Order id read once in initWidget and sent with every detail request, refreshes included.
     */
    private String mOrderId;
    /**
     * Adapter of the course time list; showClassTime is the only code here that feeds it data.
     */
    private CourseTimeAdapter mCourseTimeAdapter;
    @Bind(R.id.copy)
    TextView mTvCopy;
    /**
     * Course id from the last loaded order. It stays null until a load reaches showOrderDetail,
     * and the course row click passes whatever it holds.
     */
    private String mCourseInfoId;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_order_detail;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle. A bundle without EXTR_ID gives a null id, which is still sent in the request.
        mOrderId = getArguments().getString(EXTR_ID);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reuses the full load. Both reply callbacks call showFinish, so the
                // refresh indicator stops on success and on failure alike.
                initData();
            }
        });
        // The list needs a vertical layout manager before it can lay out rows; the adapter is
        // attached right after.
        RecycleviewUtils.initRecycle(mContext, mRvCourseTime, LinearLayoutManager.VERTICAL);
        mCourseTimeAdapter = new CourseTimeAdapter(R.layout.adapter_coursetime2);
        mRvCourseTime.setAdapter(mCourseTimeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both callbacks end the refresh first. On a failed request the loading layout switches to
        // its error state, even if an earlier load had filled the page.
        OrderApi.requestOrderDetail(mOrderId, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SmartRLUtls.showFinish(mRefreshLayout);
                SmartRLUtls.showOnError(mLoadingLayout, true);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Logs the whole reply body at error level on every load.
                LogUtil.e("requestOrderDetail" + body);
                SmartRLUtls.showFinish(mRefreshLayout);
                // Any exception from parsing or from showOrderDetail is caught, printed and shown
                // as the loading layout's error state.
                try{
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // a BaseResult whose data is an Order rather than a generic map.
                    BaseResult<Order> orderBaseResult = AppContext.createGson().fromJson
                            (body, new TypeToken<BaseResult<Order>>() {
                            }.getType());
                    if (orderBaseResult.isSuccess()) {
                        // Content is shown before showOrderDetail runs. If filling the views
                        // throws, the catch below switches the layout back to its error state.
                        SmartRLUtls.showContent(mLoadingLayout);
                        Order order = orderBaseResult.getData();
                        showOrderDetail(order);
                    } else {
                        SmartRLUtls.showOnError(mLoadingLayout);
                        // A failed result shows the server's message as a toast, in addition to
                        // the error state.
                        ToastUtil.show(orderBaseResult.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    SmartRLUtls.showOnError(mLoadingLayout);
                }
            }
        });
    }

    @Override
    protected void initListerner() {
        super.initListerner();

        mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the course detail with a CourseInfo that carries only the id. Before the
                // first successful load that id is null.
                CourseInfo courseInfo = new CourseInfo();
                courseInfo.setId(mCourseInfoId);
                UIHleper.gotoCourseDetailView(mContext, courseInfo);
            }
        });

        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the shown text, trimmed, rather than reading the order object, so it
                // copies whatever number the last load put into this view.
                String orderNum = mTvOrderNum.getText().toString().trim();
                CopyUtls.onClickCopy(mContext, orderNum);
                showToast("复制订单号成功");
            }
        });
    }

    /**
     * Fills every field from the order, shows every status row again, then hides rows by status,
     * so a reload after a status change shows the rows the new status has. An unknown status
     * leaves all rows shown and the status text empty.
     */
    private void showOrderDetail(Order order) {
        // The helper wraps the order and supplies formatted values. Values read straight from the
        // order, such as channel, pay time and group success time, bypass it.
        OrderDataHelper orderDataHelper = OrderDataHelper.build();
        orderDataHelper.initOrder(order);
        //下单渠道
        String channel = order.getChannel();
        // Each value StringUtils.isEmpty accepts becomes "", so the labelled lines below show only
        // their label instead of concatenating a null into the text null.
        if (StringUtils.isEmpty(channel)) {
            channel = "";
        }

        //下单时间
        String createTime = orderDataHelper.getCreateTime();
        if (StringUtils.isEmpty(createTime)) {
            createTime = "";
        }
        //支付时间
        String payTime = order.getPayTime();
        if (StringUtils.isEmpty(payTime)) {
            payTime = "";
        }
        //退款成功时间
        String refundResultTime = orderDataHelper.getRefundResultTime();
        if (StringUtils.isEmpty(refundResultTime)) {
            refundResultTime = "";
        }
        //退款时间
        String refundApplyTime = orderDataHelper.getRefundApplyTime();
        if (StringUtils.isEmpty(refundApplyTime)) {
            refundApplyTime = "";
        }
        //拼团成功时间
        String groupSuccessTime = order.getGroupSuccessTime();
        if (StringUtils.isEmpty(groupSuccessTime)) {
            groupSuccessTime = "";
        }
        //扫描时间
        String writeOffTime = orderDataHelper.getWriteOffTime();
        if (StringUtils.isEmpty(writeOffTime)) {
            writeOffTime = "";
        }

        //订单编号
        mTvOrderNum.setText(orderDataHelper.getOrderNum());

        // Must not be null: getId() below dereferences it, and the exception would be caught in
        // onSuccess, which then shows the error state.
        CourseInfo mCourseInfo = order.getTgCourseInfoDTO();
        CourseDataHelper courseDataHelper = CourseDataHelper.build();
        courseDataHelper.init(mCourseInfo, 0);
        mCourseInfoId = mCourseInfo.getId();
        GlideUtils.setImage(mContext, courseDataHelper.getCourseMainImages(), R.drawable
                .placehold_course1, mIvCourseimg);
        mTvNum.setText(String.format("剩余%d名额", courseDataHelper.getRemainingQuota()));
        mTvCoursename2.setText(courseDataHelper.getCourseName());
        mTvScale.setText(courseDataHelper.getScaleDes());
        mTvLessontimes.setText(String.format("%d节课", courseDataHelper.getLessontimes()));
        // The formats insert integers from the helper: for example, min age 3 and max age 6 make
        // this line read 适用3-6岁, and 12 lessons make the line above read 12节课.
        mTvMaxMinAge.setText(String.format("适用%d-%d岁", courseDataHelper.getMinAge(),
                courseDataHelper.getMaxAge()));
        // Begin and end teaching times are joined by a hyphen exactly as the helper returns them,
        // with no empty-value handling.
        mTvCourseTeacheTime.setText(courseDataHelper.getTeachingBeginTime() + "-" +
                courseDataHelper.getTeachingEndTime());


        List<CourseTeachTime> courseTeachingList = courseDataHelper.getCourseTeachingList();
        // Slots are grouped by time before they reach the adapter.
        showClassTime(courseTeachingList);

        mTvOrderChannel.setText("下单渠道：" + channel);
        mTvOrderTime.setText("下单时间：" + createTime);
        mTvPayTime.setText("支付时间：" + payTime);
        mTvSpellTime.setText("拼单时间：" + groupSuccessTime);
        mTvRefundTime.setText("退款时间：" + refundApplyTime);
        mTvScanTime.setText("扫描时间：" + writeOffTime);
        mTvRefundSucessTime.setText("退款成功时间：" + refundResultTime);

        //支付渠道
        String payChanel = orderDataHelper.getPayChanel();
        if (StringUtils.isEmpty(payChanel)) {
            payChanel = "";
        }
        mTvPayChannel.setText("支付渠道：" + payChanel);

        //订单总额
        String payPrice = orderDataHelper.getPayPrice();
        // The order total here and the price view below both use getPayPrice, while the paid
        // amount uses getPrice. The yen sign appears only in the labelled lines.
        mTvOrderTotalmoney.setText("订单总额：¥" + payPrice);
        mTvOrderActuallyPaymoney.setText("实付金额：¥" + orderDataHelper.getPrice());
        String payNum = orderDataHelper.getPayNum();
        if (StringUtils.isEmpty(payNum)) {
            payNum = "";
        }
        mTvPayNum.setText("支付单号：" + payNum);

        mTvPrice.setText(orderDataHelper.getPayPrice());

        int purchaseNum = orderDataHelper.getPurchaseNum();
        String numTuanStr;
        // A count of 0 is shown as 单独购买. Any other count, for example 3, is passed through
        // NumUtil.numberToChinese and inserted before 人团参团.
        if (purchaseNum == 0) {
            numTuanStr = "单独购买";
        } else {
            String purchaseNumChinease = NumUtil.numberToChinese(purchaseNum);
            numTuanStr = String.format("%s人团参团", purchaseNumChinease);
        }
        mTvGroupNum.setText(numTuanStr);

        User userInfoDTO = order.getUserInfoDTO();
        // Without user info the customer line keeps its previous text, so a reload never clears
        // it.
        if (userInfoDTO != null) {
            String nickName = userInfoDTO.getNickName();
            String mobile = userInfoDTO.getMobile();
            // Each of the two values that PhoneUtils.isInteger accepts is passed through
            // PhoneUtils.phoneToec before display. Other values are shown unchanged, and the two
            // are joined with a plus sign.
            if (PhoneUtils.isInteger(nickName)) {
                nickName = PhoneUtils.phoneToec(nickName);
            }
            if (PhoneUtils.isInteger(mobile)) {
                mobile = PhoneUtils.phoneToec(mobile);
            }
            mTvCustomerName.setText(nickName + "+" + mobile);
        }

        // Every status-dependent row is made visible first, so the switch below only has to hide
        // the rows the current status lacks.
        for (View row : new View[]{mTvPayTime, mTvSpellTime, mTvRefundTime, mTvRefundSucessTime, mTvScanTime,
                mTvPayChannel, mTvOrderTotalmoney, mTvOrderActuallyPaymoney, mTvPayNum, mTvOrderCoupon}) {
            row.setVisibility(View.VISIBLE);
        }
        // Worked cases: status 0 hides all ten rows; 6 hides the spell, scan and both refund rows;
        // 7 hides scan and both refund rows; 8 or 11 hide only the two refund rows.
        int orderStatus = order.getOrderStatus();
        String orderStatusDes = "";
        switch (orderStatus) {
            case 0:
                orderStatusDes = "待付款";

                mTvPayTime.setVisibility(View.GONE);
                mTvSpellTime.setVisibility(View.GONE);
                mTvRefundTime.setVisibility(View.GONE);
                mTvRefundSucessTime.setVisibility(View.GONE);
                mTvScanTime.setVisibility(View.GONE);

                mTvPayChannel.setVisibility(View.GONE);
                mTvOrderTotalmoney.setVisibility(View.GONE);
                mTvOrderActuallyPaymoney.setVisibility(View.GONE);
                mTvPayNum.setVisibility(View.GONE);
                mTvOrderCoupon.setVisibility(View.GONE);
                break;
            case 5:
            case 9:
            case 10:
                // Statuses 5, 9 and 10 hide only the scan row. They set the status text inside
                // this case and return before the shared setText at the end of the method.
                mTvScanTime.setVisibility(View.GONE);

                int initiateType = order.getInitiateType();
                // initiateType 2 overrides the status, so any of 5, 9 or 10 then reads 拼课失败.
                // Otherwise the inner switch, which covers all three, picks the text for the exact
                // status.
                if (2 == initiateType) {
                    orderStatusDes = "拼课失败";
                } else {
                    switch (orderStatus) {
                        case 5:
                            orderStatusDes = "退款中";
                            break;
                        case 9:
                            orderStatusDes = "已退款";
                            break;
                        case 10:
                            orderStatusDes = "退款成功";
                            break;
                    }
                }

                mTvOrderResultdes.setText(orderStatusDes);
                return;
            case 6:
                orderStatusDes = "拼课中";
                mTvSpellTime.setVisibility(View.GONE);
                mTvScanTime.setVisibility(View.GONE);
                mTvRefundTime.setVisibility(View.GONE);
                mTvRefundSucessTime.setVisibility(View.GONE);
                break;
            case 7:
                orderStatusDes = "待上课";

                mTvScanTime.setVisibility(View.GONE);
                mTvRefundTime.setVisibility(View.GONE);
                mTvRefundSucessTime.setVisibility(View.GONE);
                break;

            case 8:
            case 11:
                orderStatusDes = "已扫码";

                mTvRefundTime.setVisibility(View.GONE);
                mTvRefundSucessTime.setVisibility(View.GONE);
                break;

        }
        // Shared final step for statuses 0, 6, 7, 8 and 11 and for any unmatched status.
        mTvOrderResultdes.setText(orderStatusDes);
    }

    private void showClassTime(List<CourseTeachTime> courseTeachTimes) {
        // 返回数据处理
        if (courseTeachTimes == null || courseTeachTimes.isEmpty()) {
            return;
        }
        // Groups slots that share a begin and end time. The first slot with a key gets a new weeks
        // list holding its own week and stands for the group. Each later slot with that key adds
        // its week to that list, which removeDuplicate then filters. For example, one time range
        // on two different weeks yields one entry whose weeks list holds both weeks.
        Map<String, CourseTeachTime> mapWeeks = new HashMap<>();
        for (CourseTeachTime courseTeachTime : courseTeachTimes) {
            // The key is the text of the two time values joined with nothing between them.
            String timeKey = courseTeachTime.getBeginTime() + courseTeachTime.getEndTime();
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
                // This mutates a slot from the input list, which then becomes the group's entry
                // shown by the adapter.
                courseTeachTime.setWeeks(weeks);
                mapWeeks.put(timeKey, courseTeachTime);
            }
        }

        List<CourseTeachTime> newFormatCourseTeacheTime = new ArrayList<>();
        // HashMap iteration order is unspecified, so groups reach the adapter in no fixed order,
        // not in the order of the input list.
        Set<Map.Entry<String, CourseTeachTime>> entries = mapWeeks.entrySet();
        for (Map.Entry<String, CourseTeachTime> entry : entries
                ) {
            newFormatCourseTeacheTime.add(entry.getValue());
        }
        if (newFormatCourseTeacheTime != null && !newFormatCourseTeacheTime.isEmpty()) {
            mCourseTimeAdapter.replaceData(newFormatCourseTeacheTime);
        }
    }
}
