package com.fenlavan.duolamerchant.ui;

import com.fenlavan.libcore.base.Entry;

/**
 * The group opened by /courseManager/openGroup; its id is the share id.
 */
public class ShareOpenGroupDto extends Entry {

    private String title;
    private String subtitle;
    private String tgCourseId;
    private String courseImage;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTgCourseId() {
        return tgCourseId;
    }

    public String getCourseImage() {
        return courseImage;
    }
}
