/*
 * Callback that AlertViewUtil passes to AlertView, receiving an object and a position.
 */
package com.fenlavan.libcore.alert.alertview;

/**
 * Alert弹框Button的item的监听
 */

public interface OnItemClickListener {

	void onItemClick(Object o,int position);
}
