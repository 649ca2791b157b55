/*
 * Callback invoked, with no arguments, when an ad is clicked.
 */
package com.fenlavan.libcore.prombdialog;

public interface OnAdClickListener {
    void onAdClick();
}
