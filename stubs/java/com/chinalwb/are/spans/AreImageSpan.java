// Stand-in for the ARE rich-text editor's AreImageSpan (com.chinalwb.are), which no registry serves: an image span whose source is the picture's URL.
package com.chinalwb.are.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AreImageSpan extends ImageSpan {

    public AreImageSpan(Drawable drawable, String url) {
        super(drawable, url);
    }

    public enum ImageType {
        URL
    }
}
