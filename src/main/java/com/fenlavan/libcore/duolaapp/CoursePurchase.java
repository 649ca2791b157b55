/*
 * Bean for one price tier. The no-argument constructor leaves the fields at 0 and null for setters
 * to fill; the other builds a tier in one call.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * A group-buy price tier: purchaseNum people pay amount each.
 */
public class CoursePurchase extends Entry {

    private int purchaseNum;
    private String amount;

    public CoursePurchase() {
    }

    public CoursePurchase(int purchaseNum, String amount) {
        this.purchaseNum = purchaseNum;
        this.amount = amount;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
