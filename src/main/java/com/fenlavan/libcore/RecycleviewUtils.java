/*
 * Static helpers that give a RecyclerView a linear or grid layout manager.
 */
package com.fenlavan.libcore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 描述： 设置 列表展示工具类
 */

public class RecycleviewUtils {
    public static void initRecycle(Context context, RecyclerView recycleView, int direction) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // direction must be LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation throws
        // IllegalArgumentException for any other value.
        linearLayoutManager.setOrientation(direction);
        recycleView.setLayoutManager(linearLayoutManager);
    }

    public static void initGridRecycle(Context context, RecyclerView recycleView, int span_count) {
        // Vertical grid with span_count columns; a count below 1 makes GridLayoutManager throw.
        GridLayoutManager layout = new GridLayoutManager(context, span_count);
        recycleView.setLayoutManager(layout);
    }
}
