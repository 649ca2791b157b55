/*
 * Holds one refund reason: its display name, a value, and the checked flag used for selection.
 */
package com.fenlavan.duolamerchant.ui.waitorder;

import com.fenlavan.libcore.base.Entry;

/**
 * 退款原因
 */

public class RefundReason extends Entry {
    public boolean isCheck;
    public String aliasName;
    public String aliasValue;

    public RefundReason(String aliasName) {
        this.aliasName = aliasName;

    }
}
