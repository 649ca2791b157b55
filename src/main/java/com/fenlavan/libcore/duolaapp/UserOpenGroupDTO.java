/*
 * Public-field holder for one opened group purchase, with its opening user and member records;
 * Order carries one through getUserOpenGroup.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

public class UserOpenGroupDTO extends Entry{
    public String createTime;
    public String updateTime;
    public String tgCourseInfoId; //课程id
    public String tgPurchaseId; //拼团id
    public String tgUserId;
    /**
     * Kept as a String, so numeric use needs parsing.
     */
    public String tgPurchaseNum;  //团队组织最大人数
    public String failureTime; //拼团失败时间
    public boolean isDelete;
    public int state;
    public boolean isStranger;
    public User userInfo;
    public List<UserOpenGroupRecordDTO> userOpenGroupRecordList;
}
