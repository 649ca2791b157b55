/*
 * Shows a paged list of group-join records for a period chosen with three radio buttons, and keeps
 * a handler ticking so the adapter redraws. initWidget starts the tick and wires the radio group.
 * Each choice stores a period code in day and calls initData, which requests the list with the
 * base class's page index and callback. onDestroy clears the handler field, and the tick treats
 * that as its stop signal.
 */
package com.fenlavan.duolamerchant.ui.salerhome;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.promoter.adapter.GroupRecordAdapter;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.UserOpenGroup;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Lists group-join records for the chosen period and redraws them once a second until the page
 * is destroyed.
 */
public class GroupRecorderFragment extends BaseListFragment {
    /**
     * Message id for the redraw tick, the only message the handler acts on; UPDATE_VIEW_TIME is
     * the tick delay in milliseconds.
     */
    private static final int UPDATE_VIEW_CODE = 0x1008;
    private static int UPDATE_VIEW_TIME = 1000;

    @Bind(R.id.rg_spellgrouptime)
    RadioGroup mRgSpellgrouptime;
    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    // 几天之内的记录
    private String day = "1";
    private MyTimeHandler mMyTimeHandler;

    private GroupRecordAdapter mGroupRecordAdapter;

    @Override
    protected boolean isNeedGotoTop() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_saler_group_record;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the field is cleared; a message already queued still runs once, finds the field
        // null and schedules no further tick.
        mMyTimeHandler = null;
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, which a plain
        // class literal cannot carry.
        return new TypeToken<BaseResult<Pagination<UserOpenGroup>>>() {
        }.getType();
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        mGroupRecordAdapter = new GroupRecordAdapter();
        mGroupRecordAdapter.setITimeFlag(new GroupRecordAdapter.ITimeFlag() {
            @Override
            public void cutTimeFlag(int position) {

            }
        });
        return mGroupRecordAdapter;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mMyTimeHandler = new MyTimeHandler(mContext);
        // Queues the first tick one second after the widgets are set up; each tick then schedules
        // the next.
        mMyTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
        mRgSpellgrouptime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id outside the three cases keeps the previous day but still reloads.
                switch (checkedId) {
                    case R.id.rb_group_today:
                        day = "1";
                        break;
                    case R.id.rb_group_week:
                        day = "2";
                        break;
                    case R.id.rb_group_month:
                        day = "3";
                        break;
                }
                initData();
            }
        });
        mLlTitle.setVisibility(View.INVISIBLE);
        mTitleView.setLeftGone();
        mTitleView.setTitle("参团明细");
    }

    @Override
    protected void initData() {
        super.initData();
        // mIndexNum and mStringCallback come from the base list class; day is read at call time,
        // so the latest radio choice is sent.
        SaleUserApi.requestSaleUserGroupOrderlist(mIndexNum, day, mStringCallback);
    }

    class MyTimeHandler extends Handler {

        /**
         * The context is unused; the implicit no-arg Handler constructor ties this handler to the
         * looper of the thread that builds it, here the one running initWidget.
         */
        public MyTimeHandler(Context context) {

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIEW_CODE:
                    // The loop continues while the handler field is set, also over an empty list,
                    // so rows that arrive later still count down.
                    if (mGroupRecordAdapter != null) {
                        mGroupRecordAdapter.notifyDataSetChanged();
                        LogUtil.e("过了一秒来到这里");
                        if (mMyTimeHandler != null) {
                            mMyTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE, UPDATE_VIEW_TIME);
                        }
                    }

                    break;
            }
        }
    }
}
