/*
 * Sub-type entry whose classify, type and sub-type ids and names all have setters, so one object
 * can carry a full three-level selection from the picker back to the form.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.entry;

import com.fenlavan.libcore.base.Entry;

/**
 * A course sub-type; also carries the chosen classify (cid, cname), type (tid, tname) and sub-type
 * (sid, sname) back to step one.
 */
public class TgCourseSubTypeDTOSBean extends Entry {

    private String icon;
    /**
     * The three ids are ints, so any level that was never set reads 0 rather than null. Treat 0 as
     * "nothing chosen" when checking the selection.
     */
    private int cid;
    private String cname;
    private int tid;
    private String tname;
    private int sid;
    private String sname;

    public String getIcon() {
        return icon;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
