/*
 * Tests the forgotten-password flow from login. The forget link starts FrogetPswActivity for a
 * result, and the test starts it with that intent, waits for its token and fills the form. When
 * the screen finishes, receiveResult hands its result back to login, which fills in the name.
 * After that a different password is refused and the new one logs in.
 */
package com.valnovik.charging.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;
import com.valnovik.charging.ui.register.act.FrogetPswActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FrogetPswActivityTest extends AppTest {

    @Test
    public void resetHandsTheNameBackAndOnlyTheNewPasswordWorks() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        FrogetPswActivity forget = start(FrogetPswActivity.class, started.intent);
        // The screen fetches its token first, and the form is sent only once the token is stored.
        waitUntil(() -> !prefs("config").getString("kstar.charging.oauth_token", "").isEmpty());
        type(forget, R.id.et_register_name, "kstar02");
        // Fields fill by id as they stand: the phone goes in psw1, and the new password in both
        // psw2 and et_register_phone.
        type(forget, R.id.et_register_psw1, "13800000002");
        type(forget, R.id.et_register_psw2, "newpass1");
        type(forget, R.id.et_register_phone, "newpass1");
        click(forget, R.id.bt_login);
        waitUntil(forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());

        // Robolectric does not deliver results by itself, so the result is handed back by hand.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("kstar02", text(login, R.id.et_login_name));
        // A password other than the new one is refused.
        type(login, R.id.et_login_psw, "abc123");
        click(login, R.id.bt_login);
        waitForToast("用户名或密码错误");
        type(login, R.id.et_login_psw, "newpass1");
        click(login, R.id.bt_login);
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }
}
