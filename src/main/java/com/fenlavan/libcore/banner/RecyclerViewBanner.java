/*
 * A horizontal RecyclerView with a PagerSnapHelper, so flings settle on one page. An inner adapter
 * makes full-size, centre-cropped image views and hands each bound one to the listener with its
 * position. mData is shared: the adapter counts it and the play task uses its size to pick the
 * next page. The play task is a Runnable posted on the view that reposts itself after each step;
 * setRvBannerData and setRvAutoPlaying restart it, and detaching removes it.
 */
package com.fenlavan.libcore.banner;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal, page-snapping image banner. Each page's image is filled by the
 * OnSwitchRvBannerListener; with auto-play on it moves to the next page every few seconds.
 */
public class RecyclerViewBanner extends RecyclerView {

    /**
     * Milliseconds between steps, and also the first delay after playback is (re)started.
     */
    private static final long INTERVAL = 3000;

    private final List<Object> mData = new ArrayList<>();
    private OnSwitchRvBannerListener mListener;
    /**
     * Kept so that new data restarts playback in the last chosen mode; it starts true, so a banner
     * plays without any call to setRvAutoPlaying.
     */
    private boolean mAutoPlaying = true;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 pages nothing moves and the task stops reposting; only setRvBannerData
            // or setRvAutoPlaying posts it again.
            if (mData.size() > 1) {
                // The cast relies on the LinearLayoutManager set in the constructor.
                int shown = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                // Wraps to the start: with 3 pages and page 2 shown, (2 + 1) % 3 = 0, so it
                // scrolls back to the first.
                smoothScrollToPosition((shown + 1) % mData.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new BannerAdapter());
    }

    public void setRvBannerData(List data) {
        mData.clear();
        // References are copied into mData, so later changes to the caller's list are not seen by
        // the banner.
        mData.addAll(data);
        getAdapter().notifyDataSetChanged();
        // Resets the timer, so a full INTERVAL passes after new data before the first move.
        setRvAutoPlaying(mAutoPlaying);
    }

    public List<Object> getData() {
        // This is the live internal list; changes made through it are not announced to the
        // adapter.
        return mData;
    }

    public void setRvAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        // Removing first keeps at most one pending task, so repeated calls don't stack chains and
        // speed up playback.
        removeCallbacks(mPlayTask);
        if (autoPlaying) {
            postDelayed(mPlayTask, INTERVAL);
        }
    }

    public void setOnSwitchRvBannerListener(OnSwitchRvBannerListener listener) {
        mListener = listener;
        // Rebinds the pages, so a listener set after the data still fills the images.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing restarts the task on reattach; it stays stopped until setRvAutoPlaying or
        // setRvBannerData is called.
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    public interface OnSwitchRvBannerListener {
        /**
         * Called on every bind, including recycled views, so each call must load the image for
         * that position.
         */
        void switchBanner(int position, AppCompatImageView bannerView);
    }

    private class BannerAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Without a listener, the pages stay empty image views.
            if (mListener != null) {
                mListener.switchBanner(position, (AppCompatImageView) holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
