/*
 * Holds one sales user's figures on top of MUser, which supplies the name and check flag that
 * SalerAdapter reads, since neither is declared here. Every field is private behind accessors;
 * most have both a getter and a setter, but four have only a getter.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.duolamerchant.entry.MUser;

public class SaleUserDto extends MUser {

    /**
     * Unset int fields read as 0, which cannot be told apart from a real value of zero.
     */
    private int courseNum;
    private String createTime;
    private String headImage;
    private int initiateNum;
    private int initiateOrderNum;
    private int initiateSuccessOrderNum;
    private int orderNum;
    /**
     * sales is a String while the fields around it are ints, so it is passed through as text and
     * not parsed.
     */
    private String sales;
    private int shareNum;
    /**
     * Stored as its own value: the getter returns this field, not shareNum plus initiateNum. With
     * shareNum 3 and initiateNum 2 it reads 5 only if it was set to 5.
     */
    private int shareNumAndinitiateNum;
    private int shareOrderNum;
    private int shareSuccessOrderNum;
    private int successOrderNum;
    private String updateTime;

    /**
     * willGroupNum, waitOrderNum, successPer and registeredDays have no setters, so only code that
     * writes fields directly, such as a reflection-based JSON parser, can fill them; otherwise
     * they stay 0 or null.
     */
    private int willGroupNum;
    private int waitOrderNum;
    /**
     * A String, unlike the int fields around it, so it is returned exactly as supplied and is
     * never computed here from the order figures.
     */
    private String successPer;
    private int registeredDays;

    public int getWillGroupNum() {
        return willGroupNum;
    }

    public int getWaitOrderNum() {
        return waitOrderNum;
    }

    public String getSuccessPer() {
        return successPer;
    }

    public int getRegisteredDays() {
        return registeredDays;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getInitiateNum() {
        return initiateNum;
    }

    public void setInitiateNum(int initiateNum) {
        this.initiateNum = initiateNum;
    }

    public int getInitiateOrderNum() {
        return initiateOrderNum;
    }

    public void setInitiateOrderNum(int initiateOrderNum) {
        this.initiateOrderNum = initiateOrderNum;
    }

    public int getInitiateSuccessOrderNum() {
        return initiateSuccessOrderNum;
    }

    public void setInitiateSuccessOrderNum(int initiateSuccessOrderNum) {
        this.initiateSuccessOrderNum = initiateSuccessOrderNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getShareNumAndinitiateNum() {
        return shareNumAndinitiateNum;
    }

    public void setShareNumAndinitiateNum(int shareNumAndinitiateNum) {
        this.shareNumAndinitiateNum = shareNumAndinitiateNum;
    }

    public int getShareOrderNum() {
        return shareOrderNum;
    }

    public void setShareOrderNum(int shareOrderNum) {
        this.shareOrderNum = shareOrderNum;
    }

    public int getShareSuccessOrderNum() {
        return shareSuccessOrderNum;
    }

    public void setShareSuccessOrderNum(int shareSuccessOrderNum) {
        this.shareSuccessOrderNum = shareSuccessOrderNum;
    }

    public int getSuccessOrderNum() {
        return successOrderNum;
    }

    public void setSuccessOrderNum(int successOrderNum) {
        this.successOrderNum = successOrderNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
