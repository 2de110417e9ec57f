/*
 * Camera screen that decodes a QR code and returns its text to the caller. The camera runs between
 * onStart and onStop. The first successful decode vibrates, stops the camera, stores the text
 * under the key MainActivity reads, sets RESULT_OK and finishes.
 */
package com.valnovik.charging.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valnovik.charging.R;

/**
 * @包 名：com.valnovik.charging.module.home.activity
 * @描 述：带有可以传值返回的扫码界面
 */
public class MyCaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private ZXingView mZXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycapture);

        mZXingView = findViewById(R.id.zxingview);
        //添加扫描完成后的回调
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the camera is released whenever the screen is
        // hidden and started again when it returns.
        mZXingView.startCamera();
        // 显示扫描框并开始识别
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onDestroy() {
        if (mZXingView != null) {
            mZXingView.onDestroy();
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // The camera is stopped before finish so that decoding ends while the activity closes.
        mZXingView.stopCamera();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("key.result.of.scan", result);
        intent.putExtras(bundle);
        // Leaving with the back button skips this path, so the caller then gets no data intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
