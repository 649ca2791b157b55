/*
 * Keeps its own selection set, separate from the adapter's. showTags copies the adapter's set in,
 * and taps change only the layout's copy. setAdapter links the adapter back to this layout, so a
 * later adapter.setSelectedList rebuilds every tag view. Tag positions and child indexes must stay
 * equal, because click handling and the selected-state refresh look children up by index.
 */
package com.fenlavan.libcore.flowview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenlavan.libcore.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; tapping a tag selects or deselects it. A selected tag
 * view is setSelected(true), so its selector draws it with state_selected. With a max select
 * count (XML max_select, or setMaxSelectCount) of 1 a tap moves the selection; with a higher
 * count taps past the limit are ignored.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mAdapter;
    private int mMaxSelectCount;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Without the attribute the limit is -1, which means unlimited.
        mMaxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        // The back-reference lets TagAdapter.setSelectedList call showTags.
        adapter.mLayout = this;
        showTags();
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        // The rebuild drops every tapped selection and replaces it with the adapter's set.
        removeAllViews();
        mSelected.clear();
        mSelected.addAll(mAdapter.mSelected);
        // 5dp rounded to pixels; at density 2.0 this is (int) 10.5 = 10, and at 1.5 it is (int)
        // 8.0 = 8.
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mAdapter.mDatas.size(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.mDatas.get(i));
            // Only tags without their own layout params get the default 5dp margins on all sides.
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            tag.setSelected(mSelected.contains(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the data index and also the child index, because views are added
                    // in data order.
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (mSelected.contains(position)) {
            mSelected.remove(position);
        } else if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            mSelected.clear();
            mSelected.add(position);
        } else if (mMaxSelectCount <= 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(position);
        } else {
            return;
        }
        // Every child is refreshed, because a swap can both clear one tag and set another.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's selection through it.
        return new HashSet<>(mSelected);
    }

    /**
     * -1 (the default) means no limit.
     */
    public void setMaxSelectCount(int count) {
        // A lower limit does not trim a selection that is already larger.
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
