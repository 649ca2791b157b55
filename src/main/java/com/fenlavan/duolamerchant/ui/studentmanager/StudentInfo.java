/*
 * Holds one student row: course count, join date, remark id and name, and user.
 */
package com.fenlavan.duolamerchant.ui.studentmanager;

import com.fenlavan.libcore.base.Entry;
import com.fenlavan.libcore.duolaapp.User;

public class StudentInfo extends Entry {
    public int courseNum;
    public String joinDate;
    public String remarkId;
    public String remarkName;
    public User userInfo;
}
