package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * The price tier an order was placed on.
 */
public class CoursePurchaseDTO extends Entry {

    private int purchaseNum;

    public int getPurchaseNum() {
        return purchaseNum;
    }
}
