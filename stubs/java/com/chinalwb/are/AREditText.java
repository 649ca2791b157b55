// Stand-in for the ARE rich-text editor's AREditText (com.chinalwb.are), which no registry serves: an EditText that reads and writes HTML, images included.
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AREditText extends AppCompatEditText {

    public AREditText(Context context) {
        super(context);
        setGravity(Gravity.TOP | Gravity.START);
    }

    public void fromHtml(String html) {
        setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
    }

    public String getHtml() {
        return Html.toHtml(getText());
    }

    /**
     * An empty drawable that takes the picture at url, scaled to the editor's width, once Glide
     * has loaded it; the image spans holding it are then laid out again.
     */
    public Drawable loadImage(String url) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                if (width <= 0) {
                    width = bitmap.getWidth();
                }
                drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
                Editable text = getText();
                for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                    if (span.getDrawable() == drawable) {
                        int start = text.getSpanStart(span);
                        int end = text.getSpanEnd(span);
                        text.removeSpan(span);
                        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        });
        return drawable;
    }
}
