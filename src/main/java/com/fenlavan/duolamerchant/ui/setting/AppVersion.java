/*
 * Holds version data: an upgrade flag, content text, a remark number and a curl string. getUpgrade
 * and setUpgrade read and write the field android_upgrade, so anything that maps fields by name
 * sees android_upgrade, not upgrade.
 */
package com.fenlavan.duolamerchant.ui.setting;

public class AppVersion {

    private int android_upgrade;
    private String content;
    private int remark;
    private String curl;

    public int getUpgrade() {
        return android_upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.android_upgrade = upgrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }
}
