/*
 * Two string fields, the auth info and its sign type.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

public class PayAuth {
    public String authInfo;
    public String signType;
}
