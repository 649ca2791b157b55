// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode), which no registry serves; the camera is a device, so decoded strings come in through onScanResult.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Keeps the camera and spotting state of a scanner. Each spotting round passes one result to the
 * delegate and then stops, as the library does; startSpotDelay or startSpotAndShowRect re-arm it.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    private final ScanBoxView mScanBoxView;
    private boolean mCameraOpen;
    private boolean mSpotting;
    private final Runnable mStartSpot = new Runnable() {
        @Override
        public void run() {
            startCamera();
            mSpotting = true;
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        removeCallbacks(mStartSpot);
        mSpotting = false;
        mScanBoxView.setVisibility(GONE);
        mCameraOpen = false;
    }

    public void startSpotAndShowRect() {
        removeCallbacks(mStartSpot);
        mStartSpot.run();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void startSpotDelay(int time) {
        removeCallbacks(mStartSpot);
        postDelayed(mStartSpot, time);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * What the camera hands over when it has decoded a frame; reaches the delegate only while
     * the camera is open and spotting.
     */
    public void onScanResult(String result) {
        if (mCameraOpen && mSpotting && mDelegate != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
