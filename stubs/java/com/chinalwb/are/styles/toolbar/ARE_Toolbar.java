// Stand-in for the ARE rich-text editor's toolbar (com.chinalwb.are), which no registry serves: a row holding the image button.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_Image;

public class ARE_Toolbar extends LinearLayout {
    private final ARE_Image mImageStyle;

    public ARE_Toolbar(Context context, AREditText editText) {
        super(context);
        // Only this image button is built; the library's toolbar also carries text-style buttons
        // such as bold and italic.
        TextView imageButton = new TextView(context);
        imageButton.setText("图片");
        imageButton.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        imageButton.setPadding(padding, padding, padding, padding);
        addView(imageButton);
        mImageStyle = new ARE_Image(imageButton, editText);
    }

    public ARE_Image getImageStyle() {
        return mImageStyle;
    }
}
