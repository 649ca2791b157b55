/*
 * Plain public fields for an account record: holder and recipient names, bank code, bank and
 * branch, card number, id card images and number, province, city, and create and update times kept
 * as strings.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

import com.fenlavan.libcore.base.Entry;

public class OrgAccount extends Entry{
    public int tgOrgId;
    public String channel;
    public String userName;
    public String recipient;
    public String desc;
    public int type;
    public int state;
    public String openBankCode;
    public String openBank;
    public String createTime;
    public String updateTime;
    public String idCardFront;
    public String idCardBehind;
    public String idCardNum;
    public String prov;
    public String city;
    public String cardNumber;
    public String subBank;
    //item是否选中
    public boolean isCheck;
}
