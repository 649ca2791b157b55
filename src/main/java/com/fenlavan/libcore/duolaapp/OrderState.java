/*
 * Int codes for group-buy outcomes and for order states, plus a prefix for base64 image data URIs.
 */
package com.fenlavan.libcore.duolaapp;

public class OrderState {
    /**
     * These three reuse 0 to 2, which the order-state codes also use, so a value is only
     * meaningful once it is known which set its field follows.
     */
    public static final int ORDER_PIN_ING = 0; //拼团中
    public static final int OPER_PIN_SUCEESS = 1; //拼团成功
    public static final int OPER_PIN_FAILURE = 2; //拼团失败


    public static final int ORDER_STATE_WAITPAY_ZEOR = 0; //待支付
    public static final int ORDER_STATE_HASPAY_ONE = 1; //已支付
    public static final int ORDER_STATE_CANCEL_TWO = 2; //已取消
    public static final int ORDER_STATE_TIMEOUT_THREE = 3;  //已超时
    public static final int ORDER_STATE_PAY_FAIL_FOUR = 4;  //支付失败
    public static final int ORDER_STATE_PAY_REFUND_FIVE = 5; //支付失败退款

    public static final int ORDER_STATE_WAITSHARE_SIX = 6; //待分享
    public static final int ORDER_STATE_WAITCLASS_SEVEN = 7; //待上课
    public static final int ORDER_STATE_WAITEVALUE_EAGHT = 8; //待评价
    public static final int ORDER_STATE_HAS_REFUND_NINE = 9;  //退款
    public static final int ORDER_STATE_HAS_REFUND_FAILURE_TEN = 10;  //退款失败
    public static final int ORDER_STATE_HASEVALUE_ELEVE_ELEVEN = 11;  //已评价

    /**
     * Standard data URI prefix; prepended to a base64 JPEG payload it forms a complete data URI.
     */
    public static final String QR_HEAD_CODE=  "data:image/JPG;base64,";
}
