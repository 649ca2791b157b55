/*
 * Mutable holder for three counts (org-initiated, user-initiated and successful) plus a free-text
 * description and a success percentage. Each field has a plain getter and setter pair with no
 * validation.
 */
package com.fenlavan.duolamerchant.ui.home.entry;

import com.fenlavan.libcore.base.Entry;

public class TgSituationDTO extends Entry {
    public String description;
    private int orgInitiatedNum;
    private int successNum;
    /**
     * The percentage is kept as a String and is not computed from successNum or the initiated
     * counts, so it can disagree with them.
     */
    private String successPer;
    private int userInitiatedNum;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrgInitiatedNum() {
        return orgInitiatedNum;
    }

    public void setOrgInitiatedNum(int orgInitiatedNum) {
        this.orgInitiatedNum = orgInitiatedNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public String getSuccessPer() {
        return successPer;
    }

    public void setSuccessPer(String successPer) {
        this.successPer = successPer;
    }

    public int getUserInitiatedNum() {
        return userInitiatedNum;
    }

    public void setUserInitiatedNum(int userInitiatedNum) {
        this.userInitiatedNum = userInitiatedNum;
    }
}
