/*
 * Holds a user's organization id, name, mobile, check flag, app URL, user type and OrgInfo on top
 * of Entry. SettingApi reads the inherited getId and getUserType when signing requests.
 */
package com.fenlavan.duolamerchant.entry;

import com.fenlavan.libcore.base.Entry;
import com.fenlavan.libcore.duolaapp.OrgInfo;

public class MUser extends Entry {

    private String tgOrgId;

    private String name;

    private String mobile;

    /**
     * Starts as false, the boolean default.
     */
    private boolean isCheck;

    /**
     * Public and also exposed through getAppUrl, so it can be read either way; it has no setter.
     */
    public String appUrl;

    private String userType;

    private OrgInfo orgInfoDTO;


    public String getUserType() {
        return userType;
    }

    public OrgInfo getOrgInfoDTO() {
        return orgInfoDTO;
    }

    public String getAppUrl() {
        return appUrl;
    }



    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTgOrgId() {
        return tgOrgId;
    }

    public void setTgOrgId(String tgOrgId) {
        this.tgOrgId = tgOrgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
