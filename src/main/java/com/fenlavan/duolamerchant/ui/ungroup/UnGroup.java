/*
 * Holds one group purchase as UnGroupAdapter shows and shares it: course name, image and price,
 * the opening user, the users who joined, the group size, the places still open and the failure
 * time. Most fields are private and read through getters. courseIntro is public, and getSubTitle,
 * getUserInfo, getCourseName and getUserOpenGroupRecordList have no setters.
 */
package com.fenlavan.duolamerchant.ui.ungroup;

import com.fenlavan.libcore.base.Entry;
import com.fenlavan.libcore.duolaapp.User;

import java.util.List;

public class UnGroup extends Entry {
    private int countdown;
    public String courseIntro;
    private int state;
    /**
     * Passed unchanged, together with the tv_remain_time view, to AdapterTimeHelper.caluing.
     */
    private String failureTime;
    /**
     * Kept as a string; the adapter runs it through CourseDataHelper.getFormatPrice for the shown
     * price and the share's group price, and passes it raw as the share's single price.
     */
    private String amount;
    /**
     * The user who opened the group; when it is null the adapter hides the name view.
     */
    private User userInfo;
    /**
     * With tgPurchaseNum 3 and remainingNum 1 the row reads "3人团，还差1人拼成", and the share title
     * begins "【仅剩1个名额】".
     */
    private int remainingNum;
    private int tgPurchaseId;
    private String courseName;
    private String purchaseAmount;
    private String courseMainImages;
    private String createTime;
    /**
     * Becomes the share subtitle. It may be null.
     */
    public String getSubTitle() {
        return subTitle;
    }

    private String subTitle;

    private boolean isDelete;

    private boolean isStranger;
    private String updateTime;

    private String courseAmount;

    private int tgUserId;

    /**
     * Sent as the share's courseId after string conversion, so 42 becomes "42".
     */
    private int tgCourseInfoId;

    private int tgPurchaseNum;

    public User getUserInfo() {
        return userInfo;
    }

    public List<User> getUserOpenGroupRecordList() {
        return userOpenGroupRecordList;
    }

    /**
     * Joined users shown as avatars; a null or empty list hides the whole rr_groups_people row.
     */
    private List<User> userOpenGroupRecordList;

    public String getCourseName() {
        return courseName;
    }

    public int getTgUserId() {
        return tgUserId;
    }

    public void setTgUserId(int tgUserId) {
        this.tgUserId = tgUserId;
    }

    public int getTgCourseInfoId() {
        return tgCourseInfoId;
    }

    public void setTgCourseInfoId(int tgCourseInfoId) {
        this.tgCourseInfoId = tgCourseInfoId;
    }

    public int getTgPurchaseId() {
        return tgPurchaseId;
    }

    public void setTgPurchaseId(int tgPurchaseId) {
        this.tgPurchaseId = tgPurchaseId;
    }

    public int getTgPurchaseNum() {
        return tgPurchaseNum;
    }

    public void setTgPurchaseNum(int tgPurchaseNum) {
        this.tgPurchaseNum = tgPurchaseNum;
    }

    public boolean isIsStranger() {
        return isStranger;
    }

    public void setIsStranger(boolean isStranger) {
        this.isStranger = isStranger;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRemainingNum() {
        return remainingNum;
    }

    public void setRemainingNum(int remainingNum) {
        this.remainingNum = remainingNum;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCourseMainImages() {
        return courseMainImages;
    }

    public void setCourseMainImages(String courseMainImages) {
        this.courseMainImages = courseMainImages;
    }

    public String getCourseAmount() {
        return courseAmount;
    }

    public void setCourseAmount(String courseAmount) {
        this.courseAmount = courseAmount;
    }

}
