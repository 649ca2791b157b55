/*
 * Result payload for the remark request, holding one remarkUserId string.
 */
package com.fenlavan.duolamerchant.ui.studentmanager;

import com.fenlavan.libcore.base.Entry;

public class StudnetManagerResponse extends Entry {
    public String remarkUserId;
}
