/*
 * Swaps the right-hand arrow on a button between up and down. The order filter button uses it to
 * show whether its popup is open.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.fenlavan.duolamerchant.R;

public class DrawableHelper {

    public static void setRightDrawableUpResourse(Context context, Button mRbSortType) {
        Drawable drawableRight = context.getResources().getDrawable(R.drawable.arrow_up);
        // Intrinsic bounds avoid a manual setBounds. Passing null for the other sides clears any
        // left, top or bottom drawable.
        mRbSortType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        // setCompoundDrawablePadding takes pixels, so the gap is 2 px whatever the screen density.
        mRbSortType.setCompoundDrawablePadding(2);
    }

    public static void setRightDrawableDownResourse(Context context, Button mRbSortType) {
        Drawable drawableRight = context.getResources().getDrawable(R.drawable.arrow_down);
        mRbSortType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        mRbSortType.setCompoundDrawablePadding(2);
    }
}
