/*
 * Turns an Order into ready-to-show order fields. After build() creates an empty instance,
 * initOrder reads the order once. It copies plain values and derives the rest: group-buy result
 * text, the single-buy flag, payment labels, formatted prices and how many group places remain.
 * The getters then serve those values, and the few setters overwrite single fields without redoing
 * any derivation.
 */
package com.fenlavan.libcore.duolaapp.helper;

import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CoursePurchaseDTO;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.duolaapp.UserOpenGroupDTO;
import com.fenlavan.libcore.duolaapp.UserOpenGroupRecordDTO;

import java.util.List;

public class OrderDataHelper {

    /**
     * Number of entries in the order's user open group list, counted by initOrder; it stays 0 on a
     * fresh instance when that list is null or empty.
     */
    public int getPurchasHasNum() {
        return purchasHasNum;
    }

    private int purchasHasNum;
    private CoursePurchaseDTO mCoursePurchase;
    private CourseInfo mCourseInfo;
    private String mCourseinfoId;
    private String mOrderNum;
    private String mCreateTime;
    private String mUpdateTime;
    private int mOrderStatus;
    /**
     * Payment description, set by initOrder only for pay types 1 to 3; any other type leaves it as
     * it was, which is null on a fresh instance.
     */
    private String payTypeStr;
    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    private String payChanel;
    private boolean isGroupStatus;

    /**
     * Records taken from the order's single UserOpenGroup object, kept apart from
     * mUserOpenGroupList, which comes straight from the order.
     */
    private List<UserOpenGroupRecordDTO> mUserOpenGroupListOrderDetail;
    public List<UserOpenGroupRecordDTO> getUserOpenGroupListOrderDetail() {
        return mUserOpenGroupListOrderDetail;
    }

    /**
     * Group-buy result prefix that ends in a comma so more text can follow; it is empty when the
     * order has no group status.
     */
    private String mPinDes;

    public String getPinDes() {
        return mPinDes;
    }

    public String getPayChanel() {
        return payChanel;
    }
    private int mPurchaseNum;
    public int getPurchaseNum() {
        return mPurchaseNum;
    }

    private String mGroupStatus;
    public String getGroupStatus() {
        return mGroupStatus;
    }

    /**
     * Places still open in the group: the purchase target minus the members counted, never below
     * zero.
     */
    private int mWaitPurchaseNum;
    public int getWaitPurchaseNum() {
        return mWaitPurchaseNum;
    }

    private String mDistance;
    public String getDistance() {
        return mDistance;
    }

    private boolean isSingleBuy;
    private boolean mGroupUser;
    public boolean isGroupUser() {
        return mGroupUser;
    }

    private List<UserOpenGroupRecordDTO> mUserOpenGroupList;
    private String mPayPrice;

    private String mPrice;

    private String mWriteOffTime;

    public String getWriteOffTime() {
        return mWriteOffTime;
    }

    public CoursePurchaseDTO getCoursePurchase() {
        return mCoursePurchase;
    }


    private String mPayNum;

    private String mRefundApplyTime;
    private String mRefundResultTime;
    public List<UserOpenGroupRecordDTO> getUserOpenGroupList() {
        return mUserOpenGroupList;
    }

    public String getPayPrice() {
        return mPayPrice;
    }

    public String getPayNum() {
        return mPayNum;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getRefundApplyTime() {
        return mRefundApplyTime;
    }

    public String getRefundResultTime() {
        return mRefundResultTime;
    }

    public String getCourseinfoId() {
        return mCourseinfoId;
    }

    public boolean isGroupStatus() {
        return isGroupStatus;
    }

    /**
     * Changes only the boolean; mGroupStatus and mPinDes keep the values initOrder derived.
     */
    public void setGroupStatus(boolean groupStatus) {
        isGroupStatus = groupStatus;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    public void setOrderNum(String orderNum) {
        this.mOrderNum = orderNum;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.mUpdateTime = updateTime;
    }

    public int getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.mOrderStatus = orderStatus;
    }

    public boolean isSingleBuy() {
        return isSingleBuy;
    }

    public void setSingleBuy(boolean singleBuy) {
        isSingleBuy = singleBuy;
    }

    public CourseInfo getCourseInfo() {
        return mCourseInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.mCourseInfo = courseInfo;
    }

    /**
     * Returns an empty helper whose getters give null, zero or false until initOrder is called.
     */
    public static OrderDataHelper build() {
        return new OrderDataHelper();
    }

    /**
     * The order must be non-null, because getCoursePurchase is called on it straight away.
     */
    public void initOrder(Order order) {
        mCoursePurchase = order.getCoursePurchase();
        mPinDes = "";
        mGroupStatus = order.getGroupStatus();
        // A null status leaves the prefix empty and isGroupStatus unchanged. The match is exact
        // and case-sensitive, so "TRUE" or any other non-null string counts as failure.
        if (mGroupStatus!=null){
            if (mGroupStatus.equals("true")){
                mPinDes = "拼单成功，";
                isGroupStatus = true;
            }else {
                mPinDes = "拼单失败，";
                isGroupStatus = false;
            }
        }
        // An order without a CoursePurchase is treated as a single purchase rather than a group
        // one.
        if (mCoursePurchase == null) {
            isSingleBuy = true;
        } else {
            isSingleBuy = false;
        }
        mCourseInfo = order.getTgCourseInfoDTO();
        if (mCourseInfo != null) {
            mCourseinfoId = mCourseInfo.getId();
        }
        mOrderStatus = order.getOrderStatus();
        int payType = order.getPayType();
        // There is no default branch, so unknown pay types keep payTypeStr and payChanel from
        // before.
        switch (payType){
            case 1:
                payTypeStr ="支付方式 : 微信支付";
                payChanel = "微信";
                break;
            case 2:
                payTypeStr ="支付方式 : 支付宝支付";
                payChanel = "支付宝";
                break;
            case 3:
                payTypeStr ="支付方式 : 银联支付";
                payChanel = "银联";
                break;
        }
        mOrderNum = order.getOrderNum();
        mCreateTime = order.getCreateTime();
        mUpdateTime = order.getUpdateTime();
        // Both prices pass through CourseDataHelper.getFormatPrice, so the getters return display
        // strings rather than raw order values.
        mPayPrice = CourseDataHelper.getFormatPrice(order.getPayPrice());
        mPrice  =CourseDataHelper.getFormatPrice(order.getPrice());
        mWriteOffTime = order.getWriteOffTime();
        mPayNum = order.getPayNum();
        UserOpenGroupDTO userOpenGroup = order.getUserOpenGroup();
        // Without a UserOpenGroup, the detail list keeps its earlier value.
        if(userOpenGroup != null){
            mUserOpenGroupListOrderDetail=userOpenGroup.userOpenGroupRecordList;
        }
         mUserOpenGroupList = order.getUserOpenGroupList();
        mGroupUser = order.isGroupUser();
        OrgInfo orgInfo = order.getOrgInfo();
        if (orgInfo != null) {
            mDistance = orgInfo.getDistance();
        }
        if(mUserOpenGroupList != null && !mUserOpenGroupList.isEmpty()){
            purchasHasNum = mUserOpenGroupList.size();
        }
        // Single-buy orders skip this block, so mPurchaseNum and mWaitPurchaseNum keep their
        // earlier values, which are 0 on a fresh instance.
        if(mCoursePurchase != null){
            mPurchaseNum = mCoursePurchase.getPurchaseNum();
            mWaitPurchaseNum = mPurchaseNum - purchasHasNum;
            // Clamp so that more members than places never shows as negative: a target of 3 with 5
            // members gives -2, stored as 0, while a target of 3 with 1 member gives 2.
            if(mWaitPurchaseNum<0){
                mWaitPurchaseNum = 0;
            }
        }
        mRefundApplyTime = order.getRefundApplyTime();
        mRefundResultTime = order.getRefundResultTime();
    }
}
