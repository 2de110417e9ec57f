/*
 * Lets the user identify a charging terminal, either by scanning a QR code in a capture fragment
 * or through PutCodeFragment, both shown in the same container. The integer tag on tvQrChange
 * records the current mode, and switchMode flips it. Camera permission is checked before each
 * scan, and the grant result is handled in onRequestPermissionsResult. After a terminal code is
 * set, loadQrData asks the presenter, which builds its body from getRequestParams and replies
 * through handleChargeBean. A non-null message opens ChargingActivity with the bean and closes
 * this screen.
 */
package com.valnovik.charging.ui.charging.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.charging.contract.QRCodeContract;
import com.valnovik.charging.ui.charging.presenter.QRCodePresenter;
import com.valnovik.charging.ui.charging.fragment.PutCodeFragment;
import com.valnovik.charging.ui.charging.model.ChargingModel;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.DialogPermissionUtil;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QRCodeActivity extends BaseActivity<QRCodePresenter, ChargingModel> implements QRCodeContract.QRCodeView {

    //当前为输入模式
    private static final int RL_QR_PUT_CODE_TAG = 10004;
    //当前为扫描模式
    private static final int RL_QR_SCAN_CODE_TAG = 10005;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request made in
     * initView and switchMode.
     */
    private static final int REQUEST_PERMISSION_CAMER_CODE = 10006;

    public String getTerminalCode() {
        return terminalCode;
    }

    /**
     * 供碎片使用的方法
     *
     * @param terminalCode 充电桩编号
     */
    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    /**
     * Starts empty, so a request sent before any scan or entry carries an empty terminal_number.
     */
    public String terminalCode = "";

    @Bind(R.id.ib_qr_back)
    ImageButton ibQrBack;
    @Bind(R.id.tv_qr_change)
    TextView tvQrChange;
    @Bind(R.id.rl_qr_change)
    RelativeLayout rlQrChange;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        setStatusBar("#FF000000");
        tvQrChange.setText(R.string.act_qr_bottom_status1);
        // The tag starts in scan mode to match the capture fragment that startScan shows, or will
        // show once permission is granted.
        tvQrChange.setTag(RL_QR_SCAN_CODE_TAG);
        // Without the permission no capture fragment is added here; the scan only starts from the
        // permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_PERMISSION_CAMER_CODE);
        } else {
            startScan();
        }
    }

    @OnClick({R.id.ib_qr_back, R.id.rl_qr_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_qr_back:
                finish();
                break;
            case R.id.rl_qr_change:
                // The tag is always an Integer set by initView or switchMode, so the unboxing cast
                // does not meet null.
                switchMode((int) tvQrChange.getTag());
                break;
        }
    }

    /**
     * The argument is the current mode and the switch moves to the other one. The label and tag
     * change before the permission check, so the mode reads as scan even while the request is
     * pending.
     */
    private void switchMode(int tag) {
        switch (tag) {
            case RL_QR_PUT_CODE_TAG://输入模式-->扫描模式
                tvQrChange.setText(R.string.act_qr_bottom_status1);
                tvQrChange.setTag(RL_QR_SCAN_CODE_TAG);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_PERMISSION_CAMER_CODE);
                } else {
                    startScan();
                }
                break;
            case RL_QR_SCAN_CODE_TAG://扫描模式-->输入模式
                tvQrChange.setText(R.string.act_qr_bottom_status2);
                tvQrChange.setTag(RL_QR_PUT_CODE_TAG);
                showFragment(new PutCodeFragment());
                break;
        }
    }

    private void startScan() {
        CaptureFragment captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_mycamera);
        captureFragment.setAnalyzeCallback(scanCallback);
        showFragment(captureFragment);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace keeps one fragment in the container at a time, and each switch builds a new
        // fragment instead of reusing the old one.
        transaction.replace(R.id.fl_qr_container, fragment);
        transaction.commit();
    }

    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            //扫码成功，以扫描结果作为终端号请求
            setTerminalCode(result);
            loadQrData();
        }

        @Override
        public void onAnalyzeFailed() {

        }
    };

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 调用二维码扫描者给出的终端code
     */
    public void loadQrData() {
        mPresenter.requestQrCharging();
    }

    @Override
    public RequestBody getRequestParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("terminal_number", getTerminalCode());
        maps.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));

        String strEntity = JsonUtils.toJson(maps);

        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
    }

    @Override
    public void handleChargeBean(QRChargingBean qrChargingBean) {
        LogUtils.logd(qrChargingBean.toString());
        // A non-null message is the only success test. The bean goes to ChargingActivity under
        // "qrcode.start.charge", and this screen closes so back skips it.
        if (qrChargingBean.getKstar_msg() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("qrcode.start.charge", qrChargingBean);
            startActivity(ChargingActivity.class, bundle);
            finish();
        } else {
            // On failure the screen stays in its current mode so the user can scan or enter the
            // code again.
            showShortToast("二维码或者终端号不正确");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_CAMER_CODE) {
            // grantResults can be empty when the request is interrupted, so length is checked
            // before index 0. A denial shows the permission explanation dialog instead of starting
            // the scan.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                DialogPermissionUtil.PermissionDialog(this, getResources().getString(R.string.act_camera_reqeust_pemission));//申请权限提示框
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
