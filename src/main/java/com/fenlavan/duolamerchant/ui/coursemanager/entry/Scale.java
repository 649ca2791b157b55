/*
 * Holds either a group-size price row (num and price), as SpellPriceAdapter edits it, or an id and
 * name pair from the second constructor, alongside three sets of int constants.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;

public class Scale extends Entry {

    public static final int SCALE_ONE_TO_ONE = 1;  //一对一
    public static final int SCALE_GROUP_CLASS = 0;  //小组课
    public static final int SCALE_ZERO_FREE_CLASS = 2;  //0元试听课


    /**
     * Values repeat across groups, for example 1 is both SCALE_ONE_TO_ONE and SCALE_TIME_NOLIMIT,
     * so a constant has meaning only next to the field it is compared with.
     */
    public static final int SCALE_TIME_NOLIMIT = 1;  //不限制
    public static final int SCALE_TIME_BEGIN_BEFORE = 2; //开课前
    public static final int SCALE_TIME_FINISH_BEFORE = 3;  //结课前（含结课）
    public static final int SCALE_TIME_GIVE = 4;  //长期赠送


    public static final int SCALE_REFUND_CHECK_BEFORE = 1;  //审核前
    public static final int SCALE_REFUND_CLASS_BEGIN_BEFORE = 2; //开课前(不含开课)
    public static final int SCALE_REFUND_DENY = 3; //不退款

    /**
     * Shares the value 3 with SCALE_REFUND_DENY and SCALE_TIME_FINISH_BEFORE.
     */
    public static final int SCALE_SPECIAL_PRICE = 3;

    private int num;
    private double price;
    private int scaleid;
    private String scaleName;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Scale() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    /**
     * Leaves num and price at 0, and SpellPriceAdapter shows a price of 0 as an empty field.
     */
    public Scale(int scaleid, String scaleName) {
        this.scaleid = scaleid;
        this.scaleName = scaleName;
    }

    public int getScaleid() {
        return scaleid;
    }

    public void setScaleid(int scaleid) {
        this.scaleid = scaleid;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }
}
