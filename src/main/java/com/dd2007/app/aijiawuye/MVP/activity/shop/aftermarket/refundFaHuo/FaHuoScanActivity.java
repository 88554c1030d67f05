/*
 * Runs a ZBar camera scanner and, when opened with scanType "expressageNo", returns the first
 * decoded string to the caller as the "expressageNo" result extra and closes. initViews reads the
 * scan type and sets this activity as the scanner's delegate. onStart opens the camera and starts
 * spotting, onStop closes the camera and onDestroy releases the view. Every successful decode
 * vibrates, but only the express-number mode ends the screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class FaHuoScanActivity extends BaseActivity  implements QRCodeView.Delegate{
    private ZBarView mZBarView;
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void initViews() {
        setTitle("扫码");
        // Without this extra, scanType stays empty, so decodes still vibrate but no result is
        // returned.
        if(getIntent().hasExtra("scanType")){
            scanType = getIntent().getStringExtra("scanType");
        }

        mZBarView = (ZBarView)findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_fa_huo_scan);
    }


    @Override
    protected void initEvents() {

    }
    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    /**
     * Starts as an empty string so the equals check in onScanQRCodeSuccess does not meet null when
     * no scanType extra was passed.
     */
    private String scanType="";
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if(scanType.equals("expressageNo")){
            Intent intent = new Intent();
            intent.putExtra("expressageNo",result);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(FaHuoScanActivity.this, "打开相机出错", Toast.LENGTH_LONG).show();
    }
    private void vibrate() {

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The duration is in milliseconds, so each decode gives a 200 ms buzz.
        vibrator.vibrate(200);
    }
}
