/*
 * Holds one entry of the message list as parsed from JSON. MessageAdapter reads the public fields
 * and sets isRead to true after a successful read request.
 */
package com.fenlavan.duolamerchant.ui.message;

import com.fenlavan.libcore.base.Entry;

/**
 * 消息列表中的对象
 */
    public class MessageDto extends Entry {

            public String content;// 内容
            public boolean isRead;// 是否已读
            public String title;
            public String createTime;// 创建时间
            public String custom;//自定义内容
            public String saleUserId;// 销售id
            public String orgUserId;//机构id
            /**
             * Used as the routing type when custom is empty.
             */
            public String type;
            public int state;


            }
