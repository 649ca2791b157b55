/*
 * Entry subclass holding a count and an amount as Strings, plus review figures: the evaluateMyd
 * string and total, good and bad counts. num and amount have getters only, while the review fields
 * have getters and setters.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

public class Extra extends Entry {

    private String num;
    private String amount;

    private String evaluateMyd;
    /**
     * Counts are independent, and nothing here checks that goodNum plus badNum equals evaluateSum.
     */
    private int evaluateSum;
    private int goodNum;
    private int badNum;

    public String getAmount() {
        return amount;
    }

    public String getNum() {
        return num;
    }

    public int getEvaluateSum() {
        return evaluateSum;
    }

    public void setEvaluateSum(int evaluateSum) {
        this.evaluateSum = evaluateSum;
    }

    public int getBadNum() {
        return badNum;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public String getEvaluateMyd() {
        return evaluateMyd;
    }

    public void setEvaluateMyd(String evaluateMyd) {
        this.evaluateMyd = evaluateMyd;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }
}
