package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * state can be negative (-1 means waiting), so don't use it as an array index or unsigned value.
 */
public class UserOpenGroupRecordDTO extends Entry{
    public String createTime;
    public String updateTime;
    public boolean isDelete;
    public String orderNum;  //订单号
    public int state;  //拼团状态 0普通购买  -1等待拼团  1拼团(开团)  2拼团(未开团)  3拼团成功  4拼团失败  5正常退款
    public User userInfo;
    public boolean isOpenGroup;
}
