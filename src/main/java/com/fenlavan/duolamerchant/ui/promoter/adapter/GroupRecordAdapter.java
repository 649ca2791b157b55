/*
 * Binds one UserOpenGroup record to each row. The row shows a state icon and label, a result
 * amount chosen by state, the creation time without year or seconds, the group size and a masked
 * phone, and the amount. For state 0 with a failure time, AdapterTimeHelper writes a countdown
 * into the row. When it calls the ITimeFlagView back, the record is set to state 2 and that row is
 * redrawn. The fragment's one-second notifyDataSetChanged reruns convert, so the countdown is
 * recomputed on each tick.
 */
package com.fenlavan.duolamerchant.ui.promoter.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.AdapterTimeHelper;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.duolaapp.User;
import com.fenlavan.libcore.duolaapp.UserOpenGroup;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;

import java.util.Date;

public class GroupRecordAdapter extends BaseQuickAdapter<UserOpenGroup, BaseViewHolder> {
    public GroupRecordAdapter() {
        super(R.layout.adapter_grouprecord);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final UserOpenGroup userOpenGroup) {
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        String purchaseAmount = CourseDataHelper.getFormatPrice(userOpenGroup.getPurchaseAmount());
        int state = userOpenGroup.getState();
        String stateStr = "";
        String groupResult = "";
        TextView tvGroupCutDown = helper.getView(R.id.tv_group_cutdown);
        String failureTime = userOpenGroup.getFailureTime();
        // The countdown view is hidden first because recycled rows may still show it from an
        // earlier state-0 record; only state 0 makes it visible again.
        LinearLayout llGroupCutDownView = helper.getView(R.id.ll_group_cutdownview); llGroupCutDownView.setVisibility(View.GONE);
        // Any other state leaves stateStr and groupResult empty.
        switch (state) {
            case 0:
                ivFlag.setBackgroundResource(R.drawable.spell_ing);
                stateStr = "拼单中";
                groupResult = "--";
                llGroupCutDownView.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(failureTime)){
                    // The countdown starts only when a failure time is present; otherwise the
                    // in-progress row shows the view without a countdown.
                    AdapterTimeHelper.caluing(failureTime,tvGroupCutDown, 3, new ITimeFlagView() {
                        @Override
                        public void flagview() {
                            // Posting defers the state change and notifyItemChanged until after
                            // the current bind pass, since RecyclerView rejects change
                            // notifications while it is computing a layout.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    userOpenGroup.setState(2);
                                    notifyItemChanged(helper.getAdapterPosition());
                                }
                            });
                        }
                    });
                }
                break;
            case 1:
                ivFlag.setBackgroundResource(R.drawable.spell_sucess);
                stateStr = "拼团成功";
                groupResult = "+"+purchaseAmount;
                break;
            case 2:
                ivFlag.setBackgroundResource(R.drawable.spell_failure);
                stateStr = "拼团失败";
                groupResult = "+0";
                break;
        }
        String createTime = userOpenGroup.getCreateTime();
        // The value is reparsed and rewritten with slashes, as yyyy/MM/dd HH:mm:ss, which is 19
        // characters. substring(5, 16) then keeps only MM/dd HH:mm.
        Date date = MyTime.strToDate(createTime, "yyyy-MM-dd HH:mm:ss");
        createTime = MyTime.dateToStr(date, "yyyy/MM/dd HH:mm:ss");
        if (createTime.length() > 8 ) {
            createTime=createTime.substring(5, 16);
        }
        int tgPurchaseNum = userOpenGroup.getTgPurchaseNum();
        User userInfo = userOpenGroup.getUserInfo();
        String userPhone="";
        if (userInfo!=null){
            String mobile = userInfo.getMobile();
            // Only an all-digit mobile is passed to PhoneUtils.phoneToec; otherwise, or with no
            // user info, the phone part stays empty.
            if (PhoneUtils.isInteger(mobile)){
                userPhone = PhoneUtils.phoneToec(mobile);
            }
        }

        helper.setText(R.id.tv_g_time, createTime)
                .setText(R.id.tv_coursename, userOpenGroup.courseName)
                .setText(R.id.tv_group_state, stateStr)
                .setText(R.id.tv_group_basic, String.format("参%d人团(%s)",tgPurchaseNum,userPhone))
                .setText(R.id.tv_group_money, "¥" + purchaseAmount)
                .setText(R.id.tv_groupstate_money, groupResult);
    }

    /**
     * Set through setITimeFlag; the fragment supplies an empty implementation.
     */
    ITimeFlag mITimeFlag;

    public interface ITimeFlag {
        void cutTimeFlag(int position);
    }

   /**
    * Passed to AdapterTimeHelper; the implementation in convert marks the record failed and
    * redraws its row when called.
    */
   public interface ITimeFlagView {
        void flagview();
    }
    public void setITimeFlag(ITimeFlag ITimeFlag) {
        mITimeFlag = ITimeFlag;
    }
}
