/*
 * Custom view that inflates the user group record layout and creates a list fragment in init. A
 * nested Handler drives a once-per-second refresh: each UPDATE_VIEW_CODE message makes the record
 * adapter redraw and, while the adapter holds at least one item, queues the same message again one
 * second later. The loop needs both the adapter field and the handler field to be set; if either
 * is null, or the list is empty, no new message is queued and the refresh stops.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.promoter.adapter.GroupRecordAdapter;
import com.fenlavan.libcore.BaseCustomView;
import com.fenlavan.libcore.log.LogUtil;

public class PUserGroupRecordView extends BaseCustomView {

    private UserGroupRecordListFragment mGroupRecordListFragment;

    private String day = "1";
    private GroupRecordAdapter mGroupRecordAdapter;
    private String mSaleUserId;
    /**
     * Typed as the fragment's MyTimeHandler rather than this view's nested class; this field, not
     * the handler receiving the message, is what the refresh loop reposts through.
     */
    private UserGroupRecordListFragment.MyTimeHandler mMyTimeHandler;
    /**
     * Delay in milliseconds between refreshes: 1 * 1000 = 1000 ms.
     */
    private static int UPDATE_VIEW_TIME = 1 * 1000;// 更新界面时间
    /**
     * The message code that handleMessage matches; other codes fall through to default and are
     * ignored.
     */
    private static final int UPDATE_VIEW_CODE = 1 * 4104;

    public PUserGroupRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PUserGroupRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PUserGroupRecordView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.view_usergroup_record;
    }

    @Override
    protected void widgetListener() {

    }

    @Override
    protected void init() {
        mGroupRecordListFragment = new UserGroupRecordListFragment();
    }

    /**
     * A no-argument super constructor is called implicitly, so the handler runs messages on the
     * Looper of the thread that creates it.
     */
    class MyTimeHandler extends Handler {
        public MyTimeHandler(Context activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIEW_CODE:
                    if (mGroupRecordAdapter != null) {
                        mGroupRecordAdapter.notifyDataSetChanged();

                        LogUtil.e("过了一秒来到这里");

                        if (mMyTimeHandler != null) {
                            // Rescheduling only while the list has rows ends the loop once the
                            // data is emptied, so an empty list is not redrawn every second.
                            if (mGroupRecordAdapter.getData().size() > 0) {
                                mMyTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);// 每秒更新界面
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
