package com.fenlavan.duolamerchant.ui.home.entry;

/**
 * One point of a business analysis: time is "yyyy-MM" (month view) or "yyyy-MM-dd" (week view),
 * amount a numeric string.
 */
public class BusinessAnalysisDTO {
    private String time;
    private String amount;

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }
}
