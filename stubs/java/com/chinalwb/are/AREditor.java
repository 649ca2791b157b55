// Stand-in for the ARE rich-text editor's AREditor (com.chinalwb.are), which no registry serves: an AREditText above its toolbar.
package com.chinalwb.are;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chinalwb.are.styles.toolbar.ARE_Toolbar;

public class AREditor extends LinearLayout {
    private final AREditText mAre;
    private final ARE_Toolbar mToolbar;

    /**
     * The XML attributes are passed only to LinearLayout; the library's AREditor also reads editor
     * settings from them, such as toolbar alignment, expand mode and hiding the toolbar.
     */
    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAre = new AREditText(context);
        mToolbar = new ARE_Toolbar(context, mAre);
        addView(mAre, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mToolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void fromHtml(String html) {
        mAre.fromHtml(html);
    }

    public String getHtml() {
        return mAre.getHtml();
    }

    public AREditText getARE() {
        return mAre;
    }

    public ARE_Toolbar getToolbar() {
        return mToolbar;
    }
}
