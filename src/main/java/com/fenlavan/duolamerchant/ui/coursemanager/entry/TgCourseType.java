/*
 * Holds a course type name, an icon and a list of sub-type entries, with plain accessors.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;

import java.util.List;

public class TgCourseType extends Entry {

    private String cname;
    private String icon;
    private List<TgCourseTypeDTOSBean> tgCourseTypeDTOS;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * Returns the stored String typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<TgCourseTypeDTOSBean> getTgCourseTypeDTOS() {
        return tgCourseTypeDTOS;
    }

    public void setTgCourseTypeDTOS(List<TgCourseTypeDTOSBean> tgCourseTypeDTOS) {
        this.tgCourseTypeDTOS = tgCourseTypeDTOS;
    }

}
