/*
 * Binds each pending order row. A row shows a coloured flag with a day count before or after the
 * course start, the buyer's name (masked when it is a mobile number), the course name, the price
 * and a group-size label. The contact button dials the buyer's mobile. The refund button opens a
 * RefundResonDialog for the order; when the dialog reports the refund as done, the row is removed
 * and two EventBus events are posted. The dialog's dismiss callback closes it.
 */
package com.fenlavan.duolamerchant.ui.waitorder;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.OrderMangerEvent;
import com.fenlavan.duolamerchant.evenbusinter.SaleHomeEvent;
import com.fenlavan.duolamerchant.improve.SpannableHelper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.CourseBridge;
import com.fenlavan.duolamerchant.ui.dialog.RefundResonDialog;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.AdapterUtls;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.NumUtil;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.duolaapp.UserOpenGroupRecordDTO;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class WaitOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder>{
    public WaitOrderAdapter() {

        super(R.layout.adapter_waitorder);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final Order order) {

        ImageView mIvFlag = helper.getView(R.id.iv_wo_time_flag);

        // The order must carry course info and user info, since both are read without checks; the
        // teaching begin time drives the flag.
        CourseInfo tgCourseInfoDTO = order.getTgCourseInfoDTO();
        String beginTime = tgCourseInfoDTO.getTeachingBeginTime();
        String endTime = tgCourseInfoDTO.getTeachingEndTime();

        // The current time is formatted as a yyyy-MM-dd HH:mm:ss string so that MyTime can compare
        // it with the begin time string.
        String currentTime = MyTime.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");

        int compareResult = MyTime.compare_date(currentTime, beginTime);

        String timeDes;
        // A negative result means now is before the start, giving a green flag and the days left.
        // Zero or positive, including the exact start moment, gives a red flag and the days since
        // the start; the arguments are swapped to measure from start to now.
        if(compareResult < 0){

            long sub = MyTime.getDaySub(currentTime, beginTime);
            mIvFlag.setBackgroundResource(R.drawable.o_green);
            timeDes = String.format("距离开课剩%d天", (int) sub);


        } else {

            mIvFlag.setBackgroundResource(R.drawable.o_red);
            long sub = MyTime.getDaySub(beginTime, currentTime);
            timeDes = String.format("已超过开课时间%d天", (int) sub);
        }

        SpannableString des = SpannableHelper.getWaitOrderTip(timeDes);


        User userInfoDTO = order.getUserInfoDTO();
        final String userimg = userInfoDTO.getUserIcon();
        String nickName = userInfoDTO.getNickName();
        final String mobile = userInfoDTO.getMobile();

        // Only a nickname that is all digits and an exact mobile number is passed through
        // phoneToec; any other name is shown unchanged.
        if (nickName != null && PhoneUtils.isInteger(nickName) && PhoneUtils.isMobileExact(nickName)) {
            nickName = PhoneUtils.phoneToec(nickName);
        }

        String course_name = tgCourseInfoDTO.getCourseName();
        String price = CourseBridge.getFormatPrice(order.getPayPrice());

        List<UserOpenGroupRecordDTO> userOpenGroupList = order.getUserOpenGroupList();


        int num = 0;

        // A null or empty group record list counts as 0, which is labelled as a single purchase.
        if (userOpenGroupList == null || userOpenGroupList.isEmpty()) {
            num = 0;
        } else {

            num = userOpenGroupList.size();
        }

        String numProperty;
        if(num == 0){ //未成团，没有组团操作
            numProperty = "单独购买";
        } else {
            // For example, 3 records give numberToChinese(3) followed by 人团.
            String numTime = NumUtil.numberToChinese(num);
            numProperty = String.format("%s人团", numTime);
        }


        helper.setText(R.id.tv_wo_time_des, des)
                .setText(R.id.tv_customer_name, nickName)
                .setText(R.id.tv_coursename, course_name)
                .setText(R.id.tv_coursepirce, "¥" + price)
                .setText(R.id.tv_order_propertiy, numProperty);


        GlideUtils.setUserCircleImage(userimg, (ImageView) helper.getView(R.id.iv_user));


        helper.getView(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhoneUtils.callPhone(mContext, "",mobile);

            }
        });

        helper.getView(R.id.tv_changeev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each click and carries this order's id.
                final RefundResonDialog refundResonDialog = new RefundResonDialog(mContext, order.getId());
                refundResonDialog.setIRefundReason(new RefundResonDialog.IRefundReason() {
                    @Override
                    public void refundReasonState() {

                        // The position is read when the refund finishes rather than at bind time,
                        // so it points at this row even if rows above it have moved since.
                        int position = helper.getLayoutPosition();

                        AdapterUtls.safeRemove(WaitOrderAdapter.this, position);

                        // Both events are posted only after the row has been removed, for
                        // subscribers of OrderMangerEvent and SaleHomeEvent.
                        EventBus.getDefault().post(new OrderMangerEvent());
                        EventBus.getDefault().post(new SaleHomeEvent());

                    }

                    @Override
                    public void dissmiss() {
                        refundResonDialog.dismiss();
                    }
                });

                refundResonDialog.show();
            }
        });

    }

}
