/*
 * Single-method callback that is handed an Object through onDismiss.
 */
package com.fenlavan.libcore.alert.alertview;

public interface OnDismissListener {

    void onDismiss(Object o);
}
