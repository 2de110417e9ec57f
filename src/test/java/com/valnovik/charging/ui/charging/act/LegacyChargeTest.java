package com.valnovik.charging.ui.charging.act;

import android.Manifest;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;

import server.Store;

/** The older charging screens, logged in as the older LoginActivity stores it. */
abstract class LegacyChargeTest extends AppTest {

    protected Store store() {
        return server.store();
    }

    /** Types the terminal on QRCodeActivity and starts the ChargingActivity it opens. */
    protected ChargingActivity chargingAt(String terminal) {
        // The camera is granted so the QR screen does not stop at the permission request.
        grant(Manifest.permission.CAMERA);
        QRCodeActivity qr = start(QRCodeActivity.class);
        // This switches to typing the terminal instead of scanning.
        click(qr, R.id.rl_qr_change);
        type(qr, R.id.et_putcode_content, terminal);
        click(qr, R.id.rl_putcode_ok);
        waitUntil(qr::isFinishing);
        // Robolectric only records the intent QRCodeActivity started, so the test starts
        // ChargingActivity from it.
        return start(ChargingActivity.class, started(qr, ChargingActivity.class));
    }
}
