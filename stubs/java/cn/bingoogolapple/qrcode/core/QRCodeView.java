// Stands in for BGAQRCode-Android's QRCodeView: no camera, it keeps the scanner state and hands a decoded text to the delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** showScanRect */
    public void a() {
    }

    /** startCamera */
    public void c() {
        mCameraStarted = true;
    }

    /** stopCamera: spotting stops with the camera */
    public void d() {
        mSpotting = false;
        mCameraStarted = false;
    }

    /** startSpot */
    public void e() {
        mSpotting = true;
    }

    /** openFlashlight */
    public void h() {
    }

    /** closeFlashlight */
    public void i() {
    }

    /** onDestroy */
    public void j() {
        d();
        mDelegate = null;
    }

    /** changeToScanQRCodeStyle */
    public void l() {
    }

    /**
     * Delivers a decoded text the way a scan comes in: only while the camera runs and the view is
     * spotting, and spotting stops until startSpot is called again. Returns whether it was delivered.
     */
    public boolean deliverScanResult(String result) {
        if (!mCameraStarted || !mSpotting || mDelegate == null) {
            return false;
        }
        mSpotting = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
