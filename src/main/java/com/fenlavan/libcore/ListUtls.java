package com.fenlavan.libcore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ListUtls {

    /**
     * A new list without repeats, in first-seen order.
     */
    public static List<Integer> removeDuplicate(List<Integer> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
