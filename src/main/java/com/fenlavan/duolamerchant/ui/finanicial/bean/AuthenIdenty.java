/*
 * Plain public fields for identity card details, an org id, a description and an int state.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

import com.fenlavan.libcore.base.Entry;

public class AuthenIdenty extends Entry{
    public String userName;
    public String idCardNum;
    public String idCardFront;
    public String idCardBehind;
    public String orgId;
    public String desc;
    public int state;
}
