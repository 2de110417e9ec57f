/*
 * Tests the login screen against the test server. A good login stores the session fields in the
 * "config" preferences and opens MainActivity. Bad forms are refused on the device with one toast,
 * and a refused login shows the server's message and stores no token. The register link and the
 * location-permission answer are covered too. login() grants location first, so the screen does
 * not stop to ask for it.
 */
package com.valnovik.charging.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;
import com.valnovik.charging.ui.register.act.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void goodLoginStoresTheSessionAndOpensMain() {
        LoginActivity activity = login();
        type(activity, R.id.et_login_name, "kstar01");
        type(activity, R.id.et_login_psw, "123456");
        click(activity, R.id.bt_login);
        waitUntil(activity::isFinishing);
        SharedPreferences sp = prefs("config");
        // The stored access token must be one the server's store knows.
        assertTrue(server.store().byToken(sp.getString("kstar.charging.access_token", "")) != null);
        // The token type is stored beside the token.
        assertEquals("Bearer", sp.getString("kstar.charging.type_key", null));
        assertTrue(!sp.getString("kstar.charging.refresh_token", "").isEmpty());
        // 1001 is kstar01's account id; the payment tests see the same id.
        assertEquals("1001", sp.getString("kstar.charging.user_id", null));
        assertEquals("kstar01", sp.getString("kstar.charging.user_name", null));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void nameAndPasswordMustBe6To20LettersOrDigits() {
        LoginActivity activity = login();
        // Each pair breaks one rule: a 5-character name, a 5-character password, a 21-character
        // password, an underscore in the name, a "!" in the password.
        String[][] bad = {{"kstar", "123456"}, {"kstar01", "12345"}, {"kstar01", "123456789012345678901"},
                {"kstar_1", "123456"}, {"kstar01", "12345!"}};
        for (String[] form : bad) {
            ShadowToast.reset();
            type(activity, R.id.et_login_name, form[0]);
            type(activity, R.id.et_login_psw, form[1]);
            click(activity, R.id.bt_login);
            // The failing pair is the assertion message, so a failure names the form that slipped
            // through.
            assertEquals(form[0] + "/" + form[1], "用户名和密码须为6-20位字母或数字", ShadowToast.getTextOfLatestToast());
        }
        // None of the five forms led anywhere.
        assertNull(nextStarted(activity));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        LoginActivity activity = login();
        type(activity, R.id.et_login_name, "kstar01");
        // The right name with a wrong password.
        type(activity, R.id.et_login_psw, "654321");
        click(activity, R.id.bt_login);
        waitForToast("用户名或密码错误");
        // A refused login stores no token.
        assertEquals("", prefs("config").getString("kstar.charging.access_token", ""));
        assertNull(nextStarted(activity));
    }

    @Test
    public void registerLinkOpensRegister() {
        LoginActivity activity = login();
        click(activity, R.id.tv_login_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity));
        // Opening register also finishes the login screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedLocationAsksForSettings_anInterruptedRequestIsLetPass() {
        LoginActivity activity = start(LoginActivity.class);
        // the request was cut off (the screen turned, say): the answer holds no results
        activity.onRequestPermissionsResult(10001, new String[0], new int[0]);
        // Empty result arrays show no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // One denied permission out of the two is enough to bring up the settings dialog.
        activity.onRequestPermissionsResult(10001, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The login screen, location granted (else it first asks for it). */
    private LoginActivity login() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return start(LoginActivity.class);
    }
}
