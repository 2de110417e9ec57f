// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served): a scanner view with no camera; decoded text comes in through deliverScanResult, as the camera's decoder would hand it over.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the preview; there is no camera here, so nothing is drawn. */
    public void startCamera() {
        cameraOn = true;
    }

    /** Starts recognising, with the scan frame shown; needs an open preview. */
    public void startSpotAndShowRect() {
        spotting = cameraOn;
    }

    public void stopCamera() {
        spotting = false;
        cameraOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Device feed (stand-in only): hands a decoded text to the delegate's onScanQRCodeSuccess, as the camera's
     * decoder does while the view is recognising (after startCamera and startSpotAndShowRect, before stopCamera).
     * Call on the main thread. Returns false, delivering nothing, when the view is not recognising.
     */
    public boolean deliverScanResult(String result) {
        if (!spotting || delegate == null) {
            return false;
        }
        delegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        /**
         * This stub never calls this or onScanQRCodeOpenCameraError; the library reports ambient
         * brightness and camera-open failures through them.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
