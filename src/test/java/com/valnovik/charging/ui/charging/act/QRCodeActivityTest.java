/*
 * Tests QRCodeActivity's camera permission flow and its two input modes. The screen asks for the
 * camera first and shows no fragment until the permission is granted; after that a CaptureFragment
 * takes scans. A scanned terminal finishes the screen and passes the terminal's details and the
 * account balance to ChargingActivity. A refused camera brings up a dialog. The switch toggles
 * between scanning and a typed terminal number, and a blank or unknown number only gives a toast.
 */
package com.valnovik.charging.ui.charging.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.charging.fragment.PutCodeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QRCodeActivityTest extends LegacyChargeTest {

    private static Fragment shown(QRCodeActivity activity) {
        // Whatever fragment occupies the container, or null while the camera is not yet allowed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_qr_container);
    }

    @Test
    public void asksForCameraThenScannedCodeOpensCharging() {
        legacyLogin("kstar01");
        QRCodeActivity activity = start(QRCodeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertNull(shown(activity));

        // Granting in the shadow app does not call the activity back, so the permission result is
        // delivered by hand.
        grant(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // deliverScanResult hands the fragment a decoded terminal number and must report it as
        // taken.
        assertTrue(((CaptureFragment) shown(activity)).deliverScanResult("10001002"));
        waitUntil(activity::isFinishing);
        QRChargingBean bean = started(activity, ChargingActivity.class).getParcelableExtra("qrcode.start.charge");
        assertEquals("10001002", bean.getKstar_msg().getTerminal_number());
        assertEquals("测试电站", bean.getKstar_msg().getOwning_site());
        // The parcel carries the account's balance of 200 along with the terminal data.
        assertEquals(200f, bean.getAppuser_charge().getMoney(), 0.001);
    }

    @Test
    public void refusedCameraExplainsWhy() {
        QRCodeActivity activity = start(QRCodeActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shown(activity));
    }

    @Test
    public void switchTogglesTypingAndScanning_emptyOrUnknownCodeGivesToast() {
        legacyLogin("kstar01");
        // With the camera granted before start, the scanner shows at once and no request is
        // needed.
        grant(Manifest.permission.CAMERA);
        QRCodeActivity activity = start(QRCodeActivity.class);
        assertTrue(shown(activity) instanceof CaptureFragment);
        click(activity, R.id.rl_qr_change);
        assertTrue(shown(activity) instanceof PutCodeFragment);
        assertEquals("扫码充电", text(activity, R.id.tv_qr_change));

        // Spaces only count as empty, so that toast is already there on the next line, with no
        // server round trip.
        type(activity, R.id.et_putcode_content, "   ");
        click(activity, R.id.rl_putcode_ok);
        assertEquals("终端号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_putcode_content, "99999999");
        click(activity, R.id.rl_putcode_ok);
        // The unknown number needs the server's reply, so the toast is awaited, and the screen
        // stays open for another try.
        waitForToast("二维码或者终端号不正确");
        assertFalse(activity.isFinishing());

        click(activity, R.id.rl_qr_change);
        assertTrue(shown(activity) instanceof CaptureFragment);
        // The switch's label names the other mode: scanning offers manual entry, and typing offers
        // scanning.
        assertEquals("手动输入终端号", text(activity, R.id.tv_qr_change));
    }
}
