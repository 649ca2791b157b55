/*
 * Carries the user id and body parsed from the token request's response.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

import com.fenlavan.libcore.base.Entry;

public class AliPayInfo extends Entry{
    //alipay 用户id
    public String userId;
    //alipay 用户信息
    public String body;

}
