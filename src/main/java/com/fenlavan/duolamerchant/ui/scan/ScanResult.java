/*
 * Extends the base result with a success flag and a stats string.
 */
package com.fenlavan.duolamerchant.ui.scan;

import com.fenlavan.libcore.bean.BaseResult;

public class ScanResult extends BaseResult {

    public boolean success;
    public String stats;
}
