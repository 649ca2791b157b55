/*
 * Read-only holder for the merchant home summary, adding to what OrgInfo carries: today's and
 * yesterday's order counts and turnover, waiting orders, invalid order totals, an int permit flag
 * and the organisation's logo, name and QR code strings. Every field has only a getter, so values
 * must be set from outside, by direct field access or by reflection.
 */
package com.fenlavan.duolamerchant.ui.home.entry;

import com.fenlavan.libcore.duolaapp.OrgInfo;

public class HomeBannerDTO extends OrgInfo {
    /**
     * Only this field and invalidGroupNum are public and can be assigned directly; the rest are
     * private and exposed through getters alone.
     */
    public double invalidOrderPrice;

    public int invalidGroupNum;
    private int todayOrderNum;
    private String orgQrCode;
    /**
     * Turnover figures are doubles while order counts are ints; nothing here links today's or
     * yesterday's count to its turnover.
     */
    private double yesterdayTurnover;
    private int waitOrderNum;
    private int yesterdayOrderNum;
    private double todayTurnover;
    private int isPermit;
    private String orgLogo;
    private String orgName;

    public int getIsPermit() {
        return isPermit;
    }

    public int getInvalidGroupNum() {
        return invalidGroupNum;
    }

    public double getInvalidOrderPrice() {
        return invalidOrderPrice;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgQrCode() {
        return orgQrCode;
    }

    public int getTodayOrderNum() {
        return todayOrderNum;
    }

    public double getTodayTurnover() {
        return todayTurnover;
    }

    public int getWaitOrderNum() {
        return waitOrderNum;
    }

    public int getYesterdayOrderNum() {
        return yesterdayOrderNum;
    }

    public double getYesterdayTurnover() {
        return yesterdayTurnover;
    }
}
