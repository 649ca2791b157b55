/*
 * Must be inflated from XML with the content view as its first child. onFinishInflate records that
 * child and then adds the state panel, which is built in the constructor, as the last child, drawn
 * over the content. showState hides the content and sets the panel's image, progress and text.
 * showContent reverses this. The retry listener fires only while the error state is shown.
 */
package com.fenlavan.libcore.loadview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps its first child (the content) and shows it, or instead an empty, error or loading state
 * with a text. Tapping the error state calls the retry listener.
 */
public class LoadingLayout extends FrameLayout {

    private View mContent;
    private final LinearLayout mState;
    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mText;
    /**
     * Default empty-state text, replaced by setEmptyText.
     */
    private String mEmptyText = "暂无数据";
    /**
     * 0 means no image; showState hides the ImageView for 0.
     */
    private int mEmptyImage;
    /**
     * Set only by showState, so taps call retry only after showError.
     */
    private boolean mError;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mState = new LinearLayout(context);
        mState.setOrientation(LinearLayout.VERTICAL);
        mState.setGravity(Gravity.CENTER);
        mState.setVisibility(GONE);
        mImage = new ImageView(context);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setGravity(Gravity.CENTER);
        mState.addView(mImage);
        mState.addView(mProgress);
        mState.addView(mText);
        mState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mError && mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the panel is added, so child 0 is always the XML content.
        mContent = getChildAt(0);
        // MATCH_PARENT lets the panel cover the whole area and catch the retry tap anywhere.
        addView(mState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        if (mContent != null) {
            mContent.setVisibility(VISIBLE);
        }
        mState.setVisibility(GONE);
    }

    public void showEmpty() {
        // The empty text and image are read when this is called, so setEmptyText or setEmptyImage
        // takes effect at the next showEmpty.
        showState(mEmptyText, mEmptyImage, false, false);
    }

    public void showError() {
        // No image for the error state; the text itself tells the user to tap to retry.
        showState("加载失败，点击重试", 0, false, true);
    }

    public void showLoading() {
        showState("加载中…", 0, true, false);
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
    }

    public void setEmptyImage(int resId) {
        mEmptyImage = resId;
    }

    public void setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    private void showState(String text, int imageRes, boolean loading, boolean error) {
        if (mContent != null) {
            mContent.setVisibility(GONE);
        }
        mError = error;
        mText.setText(text);
        // Visibility is set for both cases, so an image from an earlier state is hidden when the
        // new one has none.
        mImage.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) {
            mImage.setImageResource(imageRes);
        }
        // Only the loading state shows the spinner.
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mState.setVisibility(VISIBLE);
    }
}
