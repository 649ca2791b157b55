/*
 * Holds one opened group buy, with its times, amount, purchase count and the opening user nested
 * as a User. Only state can be changed after the object is filled.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * A group buy a user opened: state 0 forming, 1 formed, 2 failed.
 */
public class UserOpenGroup extends Entry {

    private String createTime;
    private String failureTime;
    /**
     * The amount is a string, so it has to be parsed before any arithmetic.
     */
    private String purchaseAmount;
    private int state;
    private int tgPurchaseNum;
    private User userInfo;

    public String courseName;

    public String getCreateTime() {
        return createTime;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public int getState() {
        return state;
    }

    /**
     * Only setter here, so state can be updated locally after an action without reloading the
     * group.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getTgPurchaseNum() {
        return tgPurchaseNum;
    }

    public User getUserInfo() {
        return userInfo;
    }
}
