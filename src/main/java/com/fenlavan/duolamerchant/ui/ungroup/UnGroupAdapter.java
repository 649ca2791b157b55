/*
 * Binds each UnGroup into the adapter_ungroup row and lets the merchant share the group. convert
 * fills the joined-user avatars, the opener's name and avatar, the size and remaining-places text,
 * the price and the remaining time, and wires the share button to inviteFriends. inviteFriends
 * builds a ShareEntry from that UnGroup and sends it with OrderApi.requestOrderShare. Only on a
 * successful result does it copy the returned order id into the entry and show the share dialog,
 * which is created once and reused for later shares from this adapter.
 */
package com.fenlavan.duolamerchant.ui.ungroup;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.improve.AdapterTimeHelper;
import com.fenlavan.duolamerchant.improve.SpannableHelper;
import com.fenlavan.duolamerchant.ui.dialog.OrderPinSharePeopleDialog;
import com.fenlavan.duolamerchant.utls.CourseDetailTempView;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.ErrorUtils;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.List;

public class UnGroupAdapter extends BaseQuickAdapter<UnGroup, BaseViewHolder> {
    /**
     * Created on the first successful share and reused afterwards; setData is called before every
     * show, so the dialog carries the latest entry.
     */
    private OrderPinSharePeopleDialog mOrderPinSharePeopleDialog;

    public UnGroupAdapter() {
        super(R.layout.adapter_ungroup);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnGroup unGroup) {
        BGAImageView mBgaMore = helper.getView(R.id.bga_more);
        BGAImageView mBga1 = helper.getView(R.id.bga_1);
        BGAImageView mBga2 = helper.getView(R.id.bga_2);
        BGAImageView mBga3 = helper.getView(R.id.bga_3);
        BGAImageView mBga4 = helper.getView(R.id.bga_4);
        RelativeLayout mRrPinView = helper.getView(R.id.rr_groups_people);
        String courseName = unGroup.getCourseName();

        List<User> userOpenGroupRecordList = unGroup.getUserOpenGroupRecordList();
        if (userOpenGroupRecordList != null && !userOpenGroupRecordList.isEmpty()) {
            mRrPinView.setVisibility(View.VISIBLE);
            CourseDetailTempView.showCourseBuyUserListView(userOpenGroupRecordList, mBga1, mBga2, mBga3, mBga4, mBgaMore);
        } else {
            mRrPinView.setVisibility(View.GONE);
        }

        //开团人信息
        User userInfo = unGroup.getUserInfo();
        TextView tvUsername = helper.getView(R.id.tv_username);

        if (userInfo != null) {
            tvUsername.setVisibility(View.VISIBLE);
            String nickName = userInfo.getNickName();
            // Only nicknames that pass PhoneUtils.isInteger and then isMobileExact are rewritten
            // by phoneToec; other names display unchanged.
            if (PhoneUtils.isInteger(nickName)) {
                boolean mobileExact = PhoneUtils.isMobileExact(nickName);
                if (mobileExact) {
                    nickName = PhoneUtils.phoneToec(nickName);
                }
            }

            String userIcon = userInfo.getUserIcon();

            GlideUtils.setUserCircleImage(userIcon, (ImageView) helper.getView(R.id.iv_user));
            helper.setText(R.id.tv_username, nickName);
        } else {
            // Only the name view is hidden here; the iv_user image is not touched when there is no
            // opener.
            tvUsername.setVisibility(View.GONE);
        }

        // The group size fills the first %d and remainingNum the second;
        // SpannableHelper.getUnGroupTip then styles the text.
        String format = String.format("%d人团，还差%d人拼成", unGroup.getTgPurchaseNum(), unGroup.getRemainingNum());

        SpannableString unGroupTip = SpannableHelper.getUnGroupTip(format);

        // The shown price is amount run through CourseDataHelper.getFormatPrice with a "¥" prefix.
        helper.setText(R.id.tv_course_name, courseName)
                .setText(R.id.tv_group_des, unGroupTip)
                .setText(R.id.tv_coursepirce, "¥" + CourseDataHelper.getFormatPrice(unGroup.getAmount()));

        String failureTime = unGroup.getFailureTime();
        AdapterTimeHelper.caluing(failureTime, (TextView) helper.getView(R.id.tv_remain_time), 1);

        // The listener captures this row's UnGroup, so a click shares the data bound in this
        // convert call.
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteFriends(unGroup);
            }
        });

    }

    private void inviteFriends(final UnGroup unGroup) {
        int remainingNum = unGroup.getRemainingNum();
        final String finalUnGroupPrice = CourseDataHelper.getFormatPrice(unGroup.getAmount());
        // With remainingNum 2, formatted price "99" and course "Piano", the title is
        // "【仅剩2个名额】我99元拼了Piano".
        String title = String.format("【仅剩%d个名额】我%s元拼了%s", remainingNum, finalUnGroupPrice, unGroup.getCourseName());
        String subTitle = unGroup.getSubTitle();
        final ShareEntry shareEntry = new ShareEntry();
        // The int course id becomes a string by appending "".
        shareEntry.courseId = unGroup.getTgCourseInfoId() + "";
        shareEntry.groupId = unGroup.getId();
        shareEntry.title = title;
        //分享内容副标题
        shareEntry.subTitle = subTitle;
        //还差多少人就可以拼成
        shareEntry.cha = remainingNum;
        //项目图片
        shareEntry.courseImg = unGroup.getCourseMainImages();
        //单买价
        shareEntry.singlePrice = unGroup.getAmount();
        //团价格
        shareEntry.tuanPrice = finalUnGroupPrice;
        //几人团
        shareEntry.numTuan = unGroup.getTgPurchaseNum();
        OrderApi.requestOrderShare(shareEntry, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.e("requestOrderShare", body);
                try {
                    BaseResult<Order> orderBaseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<Order>>() {
                    }.getType());
                    // The code is read before the success check so that the failure branch can
                    // choose a message.
                    int code = orderBaseResult.getCode();
                    if (orderBaseResult.isSuccess()) {
                        Order order = orderBaseResult.getData();
                        // The entry only gets its shareId here, after the server returns the
                        // order, so the dialog receives the completed entry.
                        shareEntry.shareId = order.getId();
                        if (mOrderPinSharePeopleDialog == null) {
                            mOrderPinSharePeopleDialog = new OrderPinSharePeopleDialog(mContext);
                        }
                        mOrderPinSharePeopleDialog.setData(shareEntry);
                        mOrderPinSharePeopleDialog.show();
                    } else {
                        // Code 1024 shows a fixed message instead of the server's; any other
                        // failure shows the result's own message through ErrorUtils.
                        if (code == 1024) {
                            ErrorUtils.sendErrorMes("分享参团名额不足");
                        } else {
                            ErrorUtils.sendErrorMes(orderBaseResult.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Parsing errors or a missing order are printed, and no dialog appears.
                    e.printStackTrace();
                }


            }
        });
    }
}
