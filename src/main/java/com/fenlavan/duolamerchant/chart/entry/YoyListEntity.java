package com.fenlavan.duolamerchant.chart.entry;

/**
 * One point of the business line chart: the year, the rest of the date (shown on the x axis) and
 * the amount as a numeric string.
 */
public class YoyListEntity {
    private final String year;
    private final String month;
    private final String amount;

    public YoyListEntity(String year, String month, String amount) {
        this.year = year;
        this.month = month;
        this.amount = amount;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getAmount() {
        return amount;
    }
}
