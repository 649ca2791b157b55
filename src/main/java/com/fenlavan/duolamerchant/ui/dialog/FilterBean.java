/*
 * Holds a filter's id, its display name and a check flag that starts false; all three fields are
 * public and mutable.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import com.fenlavan.libcore.base.Entry;

public class FilterBean extends Entry {
    public int filterId;
    public String filterName;
    public boolean isCheck;

    public FilterBean(int filterId, String filterName) {
        this.filterId = filterId;
        this.filterName = filterName;
    }
}
