package com.fenlavan.libcore.flowview;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and its preselected positions.
 */
public abstract class TagAdapter<T> {

    final List<T> mDatas;
    final Set<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    /**
     * Replaces the selection; an attached layout shows it at once. No OnSelectListener call.
     */
    public void setSelectedList(Set<Integer> positions) {
        mSelected.clear();
        mSelected.addAll(positions);
        if (mLayout != null) {
            mLayout.showTags();
        }
    }
}
