/*
 * Public-field holder for what a share uses: course and group IDs, titles, prices, group counts, a
 * course image string and an in-memory Bitmap.
 */
package com.fenlavan.libcore.duolaapp;

import android.graphics.Bitmap;

import com.fenlavan.libcore.base.Entry;

public class ShareEntry extends Entry {
	public String courseId;
	public String purchaseId;
	public String subTitle;
	public String title;
	public String groupId;
	public String shareId;
	public String singlePrice;
	public String tuanPrice;
	public String saleUserId;
	public int numTuan;
	public String purchaseNum;
	public int cha;
	public Bitmap BtShareIMg;
	public String courseImg;
	public String remark;
}
