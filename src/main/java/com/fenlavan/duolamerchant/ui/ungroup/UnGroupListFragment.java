/*
 * Shows a paged list of group orders that have not formed yet, in one of two modes chosen by the
 * isInvalid flag, with a header that sums up their count and total amount. newInstance stores the
 * flag both in the field and in the arguments, and initWidget reads it back before starting a
 * one-second timer. On each tick the handler calls notifyDataSetChanged so that the countdowns in
 * the rows refresh. initData sends the flag as a string along with the page index, and
 * initPagination fills the header from the page's extra data. onDestroy nulls the handler so that
 * the timer stops posting itself again.
 */
package com.fenlavan.duolamerchant.ui.ungroup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.Extra;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UnGroupListFragment extends BaseListFragment<UnGroup> {

    @Override
    protected String getChildFrgName() {
        // The boolean is appended, so the name reads 未成团订单true or 未成团订单false, which gives each
        // mode its own name.
        return "未成团订单" + mIsInvalid;
    }

    /**
     * Summary text view in the list header; it stays null until getQuickAdapter has inflated the
     * header.
     */
    private TextView mGroupProperty;
    private boolean mIsInvalid;

    @Override
    protected int getSpace() {
        return 10;
    }

    //更新界面相关
    private MySpellHandler courseCutDownTimeHandler;
    /**
     * Message code and delay for the refresh timer; the delay is 1000 ms, so the list is redrawn
     * once per second.
     */
    private static final int UPDATE_VIEW_CODE  = 4104;
    private static int UPDATE_VIEW_TIME = 1 * 1000;

    @Override
    protected void initWidget(View view) {
        // Read back from the arguments, which survive the fragment being recreated by the system.
        if (getArguments() != null) {
            mIsInvalid = getArguments().getBoolean("isInvalid");
        }
        super.initWidget(view);
        courseCutDownTimeHandler = new MySpellHandler(mContext);
        // Starts the countdown. The handler re-posts itself every second, also while the list is
        // still empty, so rows that arrive later count down too.
        courseCutDownTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
    }

    @Override
    protected Type getType() {
        return new TypeToken<BaseResult<Pagination<UnGroup>>>() {
        }.getType();
    }

    @Override
    protected void initPagination(Pagination<UnGroup> page) {
        super.initPagination(page);
        // The summary is written only when both the extra data and the header view exist;
        // otherwise the header text is left as it was.
        Extra extra = page.getExtra();
        if (extra != null) {

            String amount = extra.getAmount();
            String num = extra.getNum();

            if (mGroupProperty != null) {
                // Invalid mode describes groups that are about to fail, and the other mode
                // describes groups still forming; both show num and the formatted amount.
                if(isInvalid()){
                    //即将失败的团
                    mGroupProperty.setText(String.format("共有%s个即将失败的团，合计%s元", num, CourseDataHelper.getFormatPrice(amount)));
                }else {
                    //正在拼团
                    mGroupProperty.setText(String.format("共有%s个正在拼课的团，合计%s元", num, CourseDataHelper.getFormatPrice(amount)));

                }
            }
        }
    }

    private UnGroupAdapter mUnGroupAdapter;

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        // The adapter and its header are created together, so mGroupProperty is set before any
        // page result reaches initPagination.
        mUnGroupAdapter = new UnGroupAdapter();
        View mHeadView = View.inflate(mContext, R.layout.head_view_ungroup, null);
        mGroupProperty = (TextView) mHeadView.findViewById(R.id.tv_group_property);
        mUnGroupAdapter.addHeaderView(mHeadView);
        return mUnGroupAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // The flag goes out as the string "true" or "false".
        HomeApi.requestHomeInvalidGroupList(mIndexNum, "" + mIsInvalid, mStringCallback);
    }

    public static Fragment newInstance(boolean isInvalid) {

        UnGroupListFragment unGroupListFragment = new UnGroupListFragment();
        // Setting the field directly makes the flag available right away, and the bundle keeps it
        // if the system recreates the fragment.
        unGroupListFragment.setIsInvalid(isInvalid);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInvalid", isInvalid);
        unGroupListFragment.setArguments(bundle);
        return unGroupListFragment;
    }

    public void setIsInvalid(boolean isInvalid) {
        mIsInvalid = isInvalid;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only stops the timer from posting again; a message that is already queued still
        // runs once, refreshes the list, then finds the handler null and stops.
        courseCutDownTimeHandler = null;
    }

    public boolean isInvalid() {
        return mIsInvalid;

    }


    //定时更新界面
    class MySpellHandler extends Handler {
        public MySpellHandler(Context activity) {

        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case UPDATE_VIEW_CODE:
                    // With no adapter the tick does nothing and is never posted again, so the
                    // timer ends here.
                    if (mUnGroupAdapter != null) {
                        //刷新列表以更新倒计时显示
                        mUnGroupAdapter.notifyDataSetChanged();

                        // Re-post only while the fragment is alive (handler not nulled).
                        if (courseCutDownTimeHandler != null) {
                            courseCutDownTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
                        }
                    }
                    break;

                default:
                    break;

            }
        }
    }

}
