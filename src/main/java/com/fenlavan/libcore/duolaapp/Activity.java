package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * A course promotion mark; its id says which ("1" activity, "2" refund in term, "3" trial,
 * "4" refund the day before, "5" no online refund).
 */
public class Activity extends Entry {
}
