// Stand-in for the ARE rich-text editor's ARE_Image (com.chinalwb.are), which no registry serves: the toolbar's image button and image insertion.
package com.chinalwb.are.styles;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.Spanned;
import android.view.View;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * The button opens the photo picker for a result with REQUEST_CODE in the host activity, which
 * uploads the picks and hands the URLs back to insertImage.
 */
public class ARE_Image {
    public static final int REQUEST_CODE = 1;
    private static final int MAX_CHOOSE_COUNT = 9;
    private final AREditText mEditText;

    public ARE_Image(View imageButton, AREditText editText) {
        mEditText = editText;
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                while (!(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                ((Activity) context).startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(context)
                        .maxChooseCount(MAX_CHOOSE_COUNT).build(), REQUEST_CODE);
            }
        });
    }

    /**
     * Puts the picture at url in at the cursor (at the end when there is none). URL is the only
     * image type the editor takes.
     */
    public void insertImage(String url, AreImageSpan.ImageType type) {
        Editable text = mEditText.getEditableText();
        int start = mEditText.getSelectionStart() < 0 ? text.length() : mEditText.getSelectionStart();
        text.insert(start, "\uFFFC");
        text.setSpan(new AreImageSpan(mEditText.loadImage(url), url), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
