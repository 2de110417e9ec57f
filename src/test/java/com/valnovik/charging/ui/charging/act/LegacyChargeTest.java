package com.valnovik.charging.ui.charging.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;

import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The older charging screens, logged in as the older LoginActivity stores it. */
abstract class LegacyChargeTest extends AppTest {

    protected Store store() {
        return server.store();
    }

    protected Store.Account login(String user) {
        Store.Account account = store().findAccount(user);
        prefs("config").edit().putString("kstar.charging.type_key", "Bearer")
                .putString("kstar.charging.access_token", store().issueToken(account))
                .putString("kstar.charging.user_id", String.valueOf(account.id)).apply();
        return account;
    }

    /** Types the terminal on QRCodeActivity and returns the intent it starts ChargingActivity with. */
    protected Intent typeTerminal(String terminal) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity qr = start(QRCodeActivity.class);
        click(qr, R.id.rl_qr_change);
        type(qr, R.id.et_putcode_content, terminal);
        click(qr, R.id.rl_putcode_ok);
        waitUntil(qr::isFinishing);
        Intent next = shadowOf(qr).getNextStartedActivity();
        assertEquals(ChargingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    protected ChargingActivity chargingAt(String terminal) {
        return start(ChargingActivity.class, typeTerminal(terminal));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
