/*
 * Holder for one balance record. The action and state codes are ints, amount is a string and fee
 * is a double. Amount, fee and channel have setters, so a caller can change them after the record
 * is built.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

import com.fenlavan.libcore.base.Entry;

/**
 * One balance record: action 1 income, 2 withdrawal (state 0/1 applied, 2 failed), 3 refund back.
 */
public class UserFinanicial extends Entry {

    private int action;
    private int state;
    private String amount;
    /**
     * A double, unlike amount, which is a string; any arithmetic that combines the two must parse
     * amount first.
     */
    private double fee;
    /**
     * Kept as a string, so sorting or comparing records by time needs it parsed first.
     */
    private String updateTime;
    private String channel;
    private String remark;
    private String desc;
    private String userMobile;

    public int getAction() {
        return action;
    }

    public int getState() {
        return state;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRemark() {
        return remark;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
