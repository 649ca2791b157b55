/*
 * Holds one organisation's profile and its home-page order counts and turnover, exposed mostly
 * through getters with no setters. Among the private fields only state has a setter. The three
 * public fields are read and written directly.
 */
package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * An organisation (shop) with its profile and the home-page figures.
 */
public class OrgInfo extends Entry {

    private String orgName;
    private String orgLogo;
    private String address;
    private String telephone;
    private String introduction;
    private String permitUrl;
    /**
     * Prices and distance are strings, not numbers, so any code that compares or adds them has to
     * parse them first.
     */
    private String originalPrice;
    private String salePrice;
    private String distance;
    /**
     * Licence review: 0 waiting, 1 passed, 2 refused, 3 not submitted.
     */
    private int isPermit;
    /**
     * Written through setState, but no getter reads it back.
     */
    private int state;
    private int todayOrderNum;
    private int yesterdayOrderNum;
    private int waitOrderNum;
    /**
     * Turnover figures are doubles, unlike the string prices above, so they can be summed or
     * formatted directly.
     */
    private double todayTurnover;
    private double yesterdayTurnover;

    /**
     * These public fields have no accessors and bypass the getter pattern used by the private
     * fields.
     */
    public String corporateName;
    public String dutyParagraph;
    public double invalidOrderPrice;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPermitUrl() {
        return permitUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsPermit() {
        return isPermit;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public int getYesterdayOrderNum() {
        return yesterdayOrderNum;
    }

    public int getWaitOrderNum() {
        return waitOrderNum;
    }

    public double getTodayTurnover() {
        return todayTurnover;
    }

    public double getYesterdayTurnover() {
        return yesterdayTurnover;
    }
}
