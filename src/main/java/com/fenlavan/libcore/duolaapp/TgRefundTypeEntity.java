package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * CourseDataHelper reads only type, from the first list entry. Types 2 and 3 add activity ids 2
 * and 4.
 */
public class TgRefundTypeEntity extends Entry {
    public int type; // 退款类型 0未知  1随时退款  2有效期内随时退款  3购买时间段内随时退款
    public int limitDay;
}
