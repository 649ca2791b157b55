/*
 * Holds the organization details a form submits (icon, corporate name, duty paragraph,
 * introduction and permit URL) as public string fields, and renders them all as one quoted string
 * in toString.
 */
package com.fenlavan.duolamerchant.ui.org;

import com.fenlavan.libcore.base.Entry;

public class OrgRequest extends Entry {
    public String icon;
    public String corporateName;
    public String dutyParagraph;
    public String introduction;
    public String permitUrl;


    @Override
    public String toString() {
        return "OrgRequest{" +
                "icon='" + icon + '\'' +
                ", corporateName='" + corporateName + '\'' +
                ", dutyParagraph='" + dutyParagraph + '\'' +
                ", introduction='" + introduction + '\'' +
                ", permitUrl='" + permitUrl + '\'' +
                '}';
    }
}
