/*
 * Shows the paged system-message list on top of BaseListFragment. It supplies the layout, a
 * MessageAdapter and the Gson type BaseResult<Pagination<MessageDto>>, and it requests the list
 * using the base's page index and shared callback. It registers with EventBus in initWidget and
 * unregisters in onDestroy. Any MessageEvent, such as the one MessageAdapter posts after a message
 * is marked read, reloads the data. An image that opens notification settings is shown only while
 * notifications are off.
 */
package com.fenlavan.duolamerchant.ui.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.MessageAPi;
import com.fenlavan.duolamerchant.evenbusinter.MessageEvent;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.push.PushUIHelper;
import com.fenlavan.duolamerchant.utls.um.UmenUtls;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

//消息列表
public class MMessageFragment extends BaseListFragment<MessageDto> {
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.iv_message_door)
    ImageView mIvMessageDoor;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_message_list;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // mIndexNum and mStringCallback come from the base class, and the callback decodes the
        // reply with getType().
        MessageAPi.requestMessageList(mIndexNum, mStringCallback);
    }


    //接收EventBus传递过来的消息
    public void onEventMainThread(MessageEvent event) {
        // EventBus delivers onEventMainThread on the main thread, so reloading the list here can
        // touch views.
        initData();

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // 注册事件接收
        EventBus.getDefault().register(this);

        mTitleView.setLeftGone();
        mTitleView.setTitle("系统消息");

        // Visibility is decided only here, when the widget is set up.
        boolean notificationEnabled = PushUIHelper.isNotificationEnabled(mContext);
        if (!notificationEnabled) {
            mIvMessageDoor.setVisibility(View.VISIBLE);
        } else {
            mIvMessageDoor.setVisibility(View.GONE);
        }

        mIvMessageDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开启友盟后跳转到通知设置
                UmenUtls.enable();
                PushUIHelper.gotoSet(mContext);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除事件注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Type getType() {
        // This type must match the page wrapper that the shared callback parses.
        return new TypeToken<BaseResult<Pagination<MessageDto>>>() {
        }.getType();
    }


    @Override
    protected int getSpace() {
        return 10;
    }
}
