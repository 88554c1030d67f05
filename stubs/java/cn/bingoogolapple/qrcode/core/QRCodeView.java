// Stand-in for the BGAQRCode library's scanning view (cn.bingoogolapple.qrcode.core). The camera
// is a device and is not driven here: the view shows a scan box, keeps whether the camera is on
// and whether it is spotting, and a code read by the camera comes in through deliverScanResult
// (for example from a test in the camera's place), which hands it to the Delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final View scanBox;
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBox = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GREEN);
        scanBox.setBackground(frame);
        scanBox.setVisibility(GONE);
        int side = (int) (220 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(side, side);
        params.addRule(CENTER_IN_PARENT);
        addView(scanBox, params);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The kinds of code the camera reads; the codes handed in are taken as read. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    /** The flashlight belongs to the camera device. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A code the camera read: handed to the delegate while the camera is on and spotting. */
    public void deliverScanResult(String result) {
        if (cameraOn && spotting && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }
}
