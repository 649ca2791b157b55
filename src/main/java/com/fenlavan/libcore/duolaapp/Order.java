/*
 * Holds one order as plain data: order and payment identifiers, prices and times kept as strings,
 * int status and refund codes, group-buy flags, and nested course, organization, purchase,
 * open-group and user objects. Each method only reads or writes a single field, so no value is
 * checked, derived or kept in step with another, and callers must set related fields together
 * themselves. Getters return the stored reference itself, so a list or nested object obtained from
 * one can be changed in place. Several fields have a getter but no setter, and no method in this
 * class ever assigns them.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

public class Order extends Entry {

    /**
     * orderStatus and payStatus are bare ints with no range check: a setter stores any value, and
     * one never set reads 0.
     */
    private int orderStatus;
    private String orderNum;
    private String payNum;
    /**
     * Prices are strings, so arithmetic or comparison needs parsing first, and an unset price is
     * null rather than zero.
     */
    private String payPrice;
    private int payStatus;
    private int refundType;
    private String refundResultTime;
    private int initiateType;
    private String payTime;
    private int payType;
    private String price;
    private String remark;
    private String qrCode;// 二维码
    /**
     * createTime, updateTime, payTime and the refund times are plain strings with no format
     * enforced anywhere in this class.
     */
    private String createTime;
    private String updateTime;
    /**
     * getCourseInfoDetail and getTgCourseInfoDTO both read this field, and setTgCourseInfoDTO is
     * the only method that writes it, so the two names always give the same object.
     */
    private CourseInfo courseInfoDetail;
    private OrgInfo orgInfo;
    /**
     * Like userOpenGroup, userInfoDTO and orgInfo, this nested object is null until its setter
     * runs.
     */
    private CoursePurchaseDTO coursePurchase;//拼团信息
    private UserOpenGroupDTO userOpenGroup;//开团信息
    private User userInfoDTO;
    /**
     * Two separate refund-apply-time fields, each with its own getter and setter; setting one
     * never updates the other.
     */
    private String refund_apply_time;
    private String refundApplyTime; //申请退款时间
    /**
     * These flags default to false when never set.
     */
    private boolean isGroupUser;
    private boolean isRefund;
    private boolean isStranger;
    /**
     * mPayTOOL and mPayState are reached through getPayTOOL, setPayTOOL, getPayState and
     * setPayState, whose names drop the m prefix.
     */
    private int mPayTOOL; //所属APP
    private int mPayState; //订单选择状态 0 显示所有订单  1显示未完成订单
    /**
     * No method here assigns groupSuccessTime, so getGroupSuccessTime returns null for an order
     * filled only through these accessors.
     */
    private String groupSuccessTime;
    private String groupStatus;  // 用于表示订单列表中订单最上方的状态信息

    /**
     * Null until setUserOpenGroupList runs; the getter hands back this same list, not a copy.
     */
    private List<UserOpenGroupRecordDTO> userOpenGroupList;

    private String tgCourseInfoId;// 课程id
    private String tgGroupId;// 所在拼团ID
    private String tgOrgAccount;// 机构帐号
    private String tgOrgId;// 机构Id
    private String tgPurchaseId;// 拼团表Id
    /**
     * The coupon and user IDs are ints while the other tg IDs are strings; an unset int reads 0,
     * which this class does not tell apart from a real ID of 0.
     */
    private int tgUserCouponId;// 优惠券ID
    private int tgUserId;// 用户表Id
    private String writeOffTime;

    /**
     * No method in this class assigns channel, so with nothing else writing it this returns null.
     */
    public String getChannel() {
        return channel;
    }

    private String channel;

    public String getGroupSuccessTime() {
        return groupSuccessTime;
    }

    /**
     * There is no setter for refundType, so an order built only through these methods reports 0.
     */
    public int getRefundType() {
        return refundType; // 退款方式 0未知  1随时退款  2有效期内随时退款  3购买时间段内随时退款
    }

    /**
     * initiateType likewise has no setter and stays 0 unless written by other means.
     */
    public int getInitiateType() {
        return initiateType; //发起方式 0未知  1服务端发起  2App客户端发起
    }

    public User getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(User userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public OrgInfo getOrgInfo() {
        return orgInfo;
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.orgInfo = orgInfo;
    }

    public List<UserOpenGroupRecordDTO> getUserOpenGroupList() {
        return userOpenGroupList;
    }

    public void setUserOpenGroupList(List<UserOpenGroupRecordDTO> userOpenGroupList) {
        this.userOpenGroupList = userOpenGroupList;
    }

    public String getRefund_apply_time() {
        return refund_apply_time;
    }

    public void setRefund_apply_time(String refund_apply_time) {
        this.refund_apply_time = refund_apply_time;
    }

    public String getRefundResultTime() {
        return refundResultTime;
    }

    public void setRefundResultTime(String refundResultTime) {
        this.refundResultTime = refundResultTime;
    }

    public CoursePurchaseDTO getCoursePurchase() { return coursePurchase; }

    public void setCoursePurchase(CoursePurchaseDTO coursePurchase) {
        this.coursePurchase = coursePurchase;
    }

    public UserOpenGroupDTO getUserOpenGroup() {
        return userOpenGroup;
    }

    public void setUserOpenGroup(UserOpenGroupDTO userOpenGroup) {
        this.userOpenGroup = userOpenGroup;
    }

    public CourseInfo getCourseInfoDetail() {
        return courseInfoDetail;
    }

    public int getPayTOOL() {
        return mPayTOOL;
    }

    public int getPayState() {
        return mPayState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isGroupUser() {
        return isGroupUser;
    }

    /**
     * setGroupUser, setRefund and setStranger drop the is prefix that the matching fields and
     * getters carry.
     */
    public void setGroupUser(boolean groupUser) {
        isGroupUser = groupUser;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public boolean isStranger() {
        return isStranger;
    }

    public void setStranger(boolean stranger) {
        isStranger = stranger;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Alias of getCourseInfoDetail; both return courseInfoDetail.
     */
    public CourseInfo getTgCourseInfoDTO() {
        return courseInfoDetail;
    }

    public void setTgCourseInfoDTO(CourseInfo tgCourseInfoDTO) {
        this.courseInfoDetail = tgCourseInfoDTO;
    }

    public String getTgCourseInfoId() {
        return tgCourseInfoId;
    }

    public void setTgCourseInfoId(String tgCourseInfoId) {
        this.tgCourseInfoId = tgCourseInfoId;
    }

    public String getTgGroupId() {
        return tgGroupId;
    }

    public void setTgGroupId(String tgGroupId) {
        this.tgGroupId = tgGroupId;
    }

    public String getTgOrgAccount() {
        return tgOrgAccount;
    }

    public void setTgOrgAccount(String tgOrgAccount) {
        this.tgOrgAccount = tgOrgAccount;
    }

    public String getTgOrgId() {
        return tgOrgId;
    }

    public void setTgOrgId(String tgOrgId) {
        this.tgOrgId = tgOrgId;
    }

    public String getTgPurchaseId() {
        return tgPurchaseId;
    }

    public void setTgPurchaseId(String tgPurchaseId) {
        this.tgPurchaseId = tgPurchaseId;
    }

    public int getTgUserCouponId() {
        return tgUserCouponId;
    }

    public void setTgUserCouponId(int tgUserCouponId) {
        this.tgUserCouponId = tgUserCouponId;
    }

    public int getTgUserId() {
        return tgUserId;
    }

    public void setTgUserId(int tgUserId) {
        this.tgUserId = tgUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPayTOOL(int payTOOL) {
        this.mPayTOOL = payTOOL;
    }

    public void setPayState(int payState) {
        this.mPayState = payState;
    }

    /**
     * writeOffTime has only this getter, so no method here sets it.
     */
    public String getWriteOffTime() {
        return writeOffTime;
    }
}
