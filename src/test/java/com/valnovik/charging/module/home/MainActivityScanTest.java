/*
 * Tests the home screen's scan entry point and the capture screen. It checks the camera permission
 * request, that the capture screen returns the scanned text, and where a scanned code leads. A
 * free gun starts a charge, the user's own gun reopens the charge, a low balance goes to recharge,
 * and bad or unavailable codes give a toast. The scan helper clicks the scan button, delivers the
 * text, and pops the screen that the home activity started.
 */
package com.valnovik.charging.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.ChargingAppTest;
import com.valnovik.charging.module.charging.activity.OnChargingActivity;
import com.valnovik.charging.module.charging.activity.StartChargingActivity;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.home.activity.MyCaptureActivity;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityScanTest extends ChargingAppTest {

    private MainActivity home(String phone) {
        logIn(phone);
        // Two keys are removed so the wait below can only end once the home page has stored them
        // again from its own requests.
        prefs("sp_name_kstar").edit().remove("sp_key_user_club_code").remove("sp_key_user_account").apply();
        MainActivity activity = start(MainActivity.class);
        waitUntil(() -> prefs("sp_name_kstar").contains("sp_key_user_account")
                && prefs("sp_name_kstar").contains("sp_key_user_id_for_wechat"));
        // Screens started while the home page loaded are dropped, so the next started screen is
        // the one a scan causes.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private Intent scan(MainActivity activity, String text) {
        click(activity, R.id.iv_home_scan);
        scanned(activity, text);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent, so the next scan waits for a screen that
        // is new.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void scanAsksForTheCameraFirst() {
        MainActivity activity = home("13800000001");
        click(activity, R.id.iv_home_scan);
        // Without the camera grant, the click requests CAMERA first instead of opening the capture
        // screen.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(36, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败，不能扫码", ShadowToast.getTextOfLatestToast());
        // Starts queued after the refusal are cleared so that the grant case below reads only its
        // own start.
        shadowOf(activity).clearNextStartedActivities();

        grantCamera();
        // A granted result for request code 36 opens MyCaptureActivity for result.
        activity.onRequestPermissionsResult(36, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MyCaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void captureReturnsTheScannedText() {
        MyCaptureActivity capture = start(MyCaptureActivity.class);
        ZXingView scanner = capture.findViewById(R.id.zxingview);
        // A decoded text makes the capture screen finish with RESULT_OK. The text is returned
        // unchanged in the "key.result.of.scan" extra.
        assertTrue(scanner.deliverScanResult("x://?terminal_number=10001001&gun_number=1"));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("x://?terminal_number=10001001&gun_number=1",
                shadowOf(capture).getResultIntent().getExtras().getString("key.result.of.scan"));
    }

    @Test
    public void scanStartsAChargeAfterTheOrderCheckOrReopensTheUsersOwn() {
        grantCamera();
        MainActivity activity = home("13800000001");
        Intent started = scan(activity, "x://?terminal_number=10001001&gun_number=1");
        assertEquals(StartChargingActivity.class.getName(), started.getComponent().getClassName());
        // The gun number in the pile data comes from the scanned gun_number, which is 1 here.
        assertEquals(1, ((PileRealData) started.getSerializableExtra("pile_real_data")).getData().getDeviceGun());

        // The first account's own charge on gun 2 makes the next scan of that gun reopen the
        // charge instead of refusing it.
        charging("13800000001", "10001002", 2);
        assertEquals(OnChargingActivity.class.getName(),
                scan(activity, "x://?terminal_number=10001002&gun_number=2").getComponent().getClassName());
    }

    @Test
    public void lowBalanceGoesToRecharge() {
        grantCamera();
        // The second seed account holds less than 10 yuan, so the scan opens the recharge screen
        // and shows the balance toast.
        Intent pay = scan(home("13800000002"), "x://?terminal_number=10001001&gun_number=1");
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("余额不够 10 元，请充值后再充电", ShadowToast.getTextOfLatestToast());
        // PayMoneyActivity.start hands on the balance the home page stored.
        assertEquals(8.5f, pay.getFloatExtra("startcharge.left.money.key", -1f), 0.001);
    }

    @Test
    public void scanRefusals() {
        grantCamera();
        charging("13800000002", "10001002", 1);
        MainActivity activity = home("13800000001");
        // The same checks run as on the station detail screen. The home page also refuses terminal
        // 10006001 with the message that its station is paused. The busy gun is charged by the
        // second account while the first one scans it.
        String[][] cases = {
                {"x://?gun_number=1", "二维码规则不正确"},
                {"x://?terminal_number=10001001", "二维码规则不正确"},
                {"x://?terminal_number=10001002&gun_number=1", "该枪正在充电中，请选择其他空闲枪"},
                {"x://?terminal_number=10001001&gun_number=2", "请重新插枪"},
                {"x://?terminal_number=10006001&gun_number=1", "电站暂停运营"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            click(activity, R.id.iv_home_scan);
            scanned(activity, c[0]);
            waitForToast(c[1]);
        }
        // No refused scan starts a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
