/*
 * Binds each MessageDto into adapter_message: a friendly time, the title, the content and an
 * unread dot. Tapping a row decodes the message's custom JSON into a CustomBean, or falls back to
 * a bean that carries only the message type. PushUIHelper then routes from an intent aimed at
 * MerChantMainActivity. After that the row asks the server to mark the message read. On an ok
 * reply it sets isRead, redraws the row and posts a MessageEvent, which MMessageFragment handles
 * by reloading the list.
 */
package com.fenlavan.duolamerchant.ui.message;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.MessageAPi;
import com.fenlavan.duolamerchant.evenbusinter.MessageEvent;
import com.fenlavan.duolamerchant.push.CustomBean;
import com.fenlavan.duolamerchant.push.PushUIHelper;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

public class MessageAdapter extends BaseQuickAdapter<MessageDto, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.adapter_message);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageDto messageDto) {

        // 获取时间
        String createTime = messageDto.createTime;
        String friendlyTime = StringUtils.friendly_time(createTime);


        String title = messageDto.title;
        String content = messageDto.content;
        // The dot is visible while isRead is false, and it hides after a successful read request.
        helper.setVisible(R.id.iv_unread_state, !messageDto.isRead);
        helper.setText(R.id.tv_message_time, friendlyTime)
                .setText(R.id.tv_message_title, title)
                .setText(R.id.tv_message_content, content);
        // Each bind replaces the recycled view's listener, so the click always uses this row's
        // messageDto.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 获取每条消息的类型
                String custom = messageDto.custom;
                //然后通过自定义的类获取相应的Json 类
                CustomBean customBean = AppContext.createGson().fromJson(custom, CustomBean.class);
                // Gson returns null for a null or empty custom string, so such messages are still
                // routed by their type field.
                if (customBean == null) {
                    customBean = new CustomBean();
                    customBean.setType(messageDto.type);
                }
                // 跳到相应的特定界面
                Intent i = new Intent(mContext, MerChantMainActivity.class);

                // Navigation starts before the read request is sent and does not depend on its
                // result.
                PushUIHelper.clickOper(mContext, customBean, i);

                // 改变data里面的状态
                MessageAPi.requestMessageRead(messageDto.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestMessageRead", body);
                            Gson gson = AppContext.createGson();
                            // Only isOk is needed here, so the raw BaseResult class is used
                            // instead of a TypeToken.
                            BaseResult baseResult = gson.fromJson(body, BaseResult.class);
                            if (baseResult.isOk()) {
                                // 改变状态，更新讯息状态，同时发送消息事件
                                messageDto.isRead = true;
                                // isRead is set first so the rebind hides the dot. The position is
                                // taken when the reply arrives, not when the row was clicked.
                                notifyItemChanged(helper.getAdapterPosition());
                                // MMessageFragment receives this event and reloads its list.
                                EventBus.getDefault().post(new MessageEvent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        });
    }


}
